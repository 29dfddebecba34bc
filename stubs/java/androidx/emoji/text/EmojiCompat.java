/*
 * Stand-in for androidx.emoji:emoji (EmojiCompat; no version is served). It hands the work on to the served
 * androidx.emoji2 EmojiCompat, which loads the emoji font and replaces emoji with spans.
 */
package androidx.emoji.text;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class EmojiCompat {
    private final androidx.emoji2.text.EmojiCompat delegate;

    private EmojiCompat(androidx.emoji2.text.EmojiCompat delegate) {
        this.delegate = delegate;
    }

    /** Starts emoji2 with this configuration (the first configuration wins, as in emoji). */
    @NonNull
    public static EmojiCompat init(@NonNull Config config) {
        return new EmojiCompat(androidx.emoji2.text.EmojiCompat.init(config.delegate));
    }

    /** Configuration: wraps the emoji2 configuration that does the loading. */
    public abstract static class Config {
        final androidx.emoji2.text.EmojiCompat.Config delegate;

        protected Config(@NonNull androidx.emoji2.text.EmojiCompat.Config delegate) {
            this.delegate = delegate;
        }

        /** true: every emoji is drawn with the compat font, also those the system font has. */
        public Config setReplaceAll(boolean replaceAll) {
            delegate.setReplaceAll(replaceAll);
            return this;
        }

        public Config registerInitCallback(@NonNull final InitCallback initCallback) {
            delegate.registerInitCallback(new androidx.emoji2.text.EmojiCompat.InitCallback() {
                @Override
                public void onInitialized() {
                    initCallback.onInitialized();
                }

                @Override
                public void onFailed(@Nullable Throwable throwable) {
                    initCallback.onFailed(throwable);
                }
            });
            return this;
        }
    }

    /** Told on the main thread when the font has loaded or failed to. */
    public abstract static class InitCallback {
        public void onInitialized() {
        }

        public void onFailed(@Nullable Throwable throwable) {
        }
    }
}
