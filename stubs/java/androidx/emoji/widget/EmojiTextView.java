/*
 * Stand-in for androidx.emoji.widget.EmojiTextView (androidx.emoji:emoji, not served): a TextView whose text goes
 * through the served androidx.emoji2 EmojiCompat once its font has loaded.
 */
package androidx.emoji.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.WeakReference;

public class EmojiTextView extends TextView {
    private boolean waitingForFont;

    public EmojiTextView(Context context) {
        super(context);
    }

    public EmojiTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(emojify(text), type);
    }

    private CharSequence emojify(CharSequence text) {
        // In this stub, text is shown unchanged while EmojiCompat has not been configured. The
        // library's EmojiTextView goes through androidx.emoji EmojiCompat.get(), which throws when
        // init has not been called.
        if (text == null || !EmojiCompat.isConfigured()) {
            return text;
        }
        EmojiCompat compat = EmojiCompat.get();
        int state = compat.getLoadState();
        if (state == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            return compat.process(text);
        }
        if (state != EmojiCompat.LOAD_STATE_FAILED && !waitingForFont) {
            // once the font is there, set the text again so that it is processed
            waitingForFont = true;
            compat.registerInitCallback(new Reprocess(this));
        }
        return text;
    }

    private static final class Reprocess extends EmojiCompat.InitCallback {
        private final WeakReference<EmojiTextView> view;

        Reprocess(EmojiTextView view) {
            this.view = new WeakReference<>(view);
        }

        @Override
        public void onInitialized() {
            EmojiCompat.get().unregisterInitCallback(this);
            EmojiTextView textView = view.get();
            if (textView != null) {
                textView.waitingForFont = false;
                textView.setText(textView.getText());
            }
        }

        @Override
        public void onFailed(@Nullable Throwable throwable) {
            EmojiCompat.get().unregisterInitCallback(this);
        }
    }
}
