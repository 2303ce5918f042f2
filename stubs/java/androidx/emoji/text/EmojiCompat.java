// Stand-in for androidx.emoji's EmojiCompat (not served): hands text on to androidx.emoji2 once that has loaded its emoji font, else passes it through unchanged.
package androidx.emoji.text;

import android.content.Context;

public class EmojiCompat {
    private static volatile EmojiCompat sInstance;

    private EmojiCompat() {
    }

    public static EmojiCompat init(Config config) {
        androidx.emoji2.text.EmojiCompat.init(config.context);
        if (sInstance == null) sInstance = new EmojiCompat();
        return sInstance;
    }

    public static EmojiCompat get() {
        if (sInstance == null) throw new IllegalStateException("EmojiCompat is not initialized. Call EmojiCompat.init() first");
        return sInstance;
    }

    /**
     * Until emoji2 reports its font loaded, this stub returns the text unchanged, whereas
     * androidx.emoji's process throws IllegalStateException.
     */
    public CharSequence process(CharSequence text) {
        if (androidx.emoji2.text.EmojiCompat.isConfigured()) {
            androidx.emoji2.text.EmojiCompat emoji2 = androidx.emoji2.text.EmojiCompat.get();
            if (emoji2.getLoadState() == androidx.emoji2.text.EmojiCompat.LOAD_STATE_SUCCEEDED) return emoji2.process(text);
        }
        return text;
    }

    public abstract static class Config {
        private final Context context;

        protected Config(Context context) {
            this.context = context.getApplicationContext();
        }
    }
}
