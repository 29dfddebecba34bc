/*
 * Stand-in for androidx.emoji.text.FontRequestEmojiCompatConfig (androidx.emoji:emoji, not served): the emoji font
 * comes from a downloadable-font provider, through the served androidx.emoji2 FontRequestEmojiCompatConfig.
 */
package androidx.emoji.text;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.provider.FontRequest;

public class FontRequestEmojiCompatConfig extends EmojiCompat.Config {
    public FontRequestEmojiCompatConfig(@NonNull Context context, @NonNull FontRequest request) {
        super(new androidx.emoji2.text.FontRequestEmojiCompatConfig(context, request));
    }
}
