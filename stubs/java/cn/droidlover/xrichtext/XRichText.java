// Small replacement of XRichText (cn.droidlover.xrichtext), written for this project.
package cn.droidlover.xrichtext;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AlignmentSpan;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows HTML with pictures: {@code callback(..).imageDownloader(..).text(html)}. Each &lt;img&gt; is
 * given to the callback's onFix to set its size and alignment, fetched through the downloader in
 * the background and shown once it arrives; taps on pictures and links go to the callback (a link
 * the callback does not take is opened in the browser).
 */
public class XRichText extends TextView {

    private static final Pattern IMG_SRC = Pattern.compile("<img[^>]*?src\\s*=\\s*['\"]([^'\"]+)['\"]",
            Pattern.CASE_INSENSITIVE);
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(2);

    private Callback mCallback;
    private ImageLoader mImageLoader;
    private String mText;
    private final List<String> mImageUrls = new ArrayList<>();
    private final Map<String, ImageHolder> mHolders = new HashMap<>();
    private final Map<String, Bitmap> mBitmaps = new HashMap<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public XRichText(Context context) {
        this(context, null);
    }

    public XRichText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRichText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public XRichText callback(Callback callback) {
        mCallback = callback;
        return this;
    }

    public XRichText imageDownloader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public void text(String text) {
        mText = text == null ? "" : text;
        mImageUrls.clear();
        mHolders.clear();
        Matcher matcher = IMG_SRC.matcher(mText);
        int position = 0;
        while (matcher.find()) {
            String src = matcher.group(1);
            mImageUrls.add(src);
            if (!mHolders.containsKey(src)) {
                ImageHolder holder = new ImageHolder(position);
                if (mCallback != null) {
                    mCallback.onFix(holder);
                }
                mHolders.put(src, holder);
            }
            position++;
        }
        render();
        for (final String src : mHolders.keySet()) {
            if (mBitmaps.containsKey(src) || mImageLoader == null) {
                continue;
            }
            final String requestedText = mText;
            LOADER.execute(new Runnable() {
                @Override
                public void run() {
                    final Bitmap bitmap;
                    try {
                        bitmap = mImageLoader.getBitmap(src);
                    } catch (IOException | RuntimeException e) {
                        return;
                    }
                    if (bitmap == null) {
                        return;
                    }
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mBitmaps.put(src, bitmap);
                            if (requestedText.equals(mText)) {
                                render();
                            }
                        }
                    });
                }
            });
        }
    }

    private void render() {
        Spanned spanned = Html.fromHtml(mText, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                return drawableFor(source);
            }
        }, null);
        SpannableStringBuilder text = new SpannableStringBuilder(spanned);

        ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
        for (int i = 0; i < images.length; i++) {
            ImageSpan image = images[i];
            final String source = image.getSource();
            int start = text.getSpanStart(image);
            int end = text.getSpanEnd(image);
            ImageHolder holder = mHolders.get(source);
            if (holder != null) {
                Layout.Alignment alignment = holder.style == Style.CENTER ? Layout.Alignment.ALIGN_CENTER
                        : holder.style == Style.RIGHT ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_NORMAL;
                int paragraphStart = start;
                while (paragraphStart > 0 && text.charAt(paragraphStart - 1) != '\n') {
                    paragraphStart--;
                }
                int paragraphEnd = end;
                while (paragraphEnd < text.length() && text.charAt(paragraphEnd) != '\n') {
                    paragraphEnd++;
                }
                if (paragraphEnd < text.length()) {
                    paragraphEnd++;
                }
                text.setSpan(new AlignmentSpan.Standard(alignment), paragraphStart, paragraphEnd,
                        Spanned.SPAN_PARAGRAPH);
            }
            final int index = Math.max(0, mImageUrls.indexOf(source));
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (mCallback != null) {
                        mCallback.onImageClick(new ArrayList<>(mImageUrls), index);
                    }
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        for (URLSpan link : text.getSpans(0, text.length(), URLSpan.class)) {
            final String url = link.getURL();
            int start = text.getSpanStart(link);
            int end = text.getSpanEnd(link);
            text.removeSpan(link);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (mCallback != null && mCallback.onLinkClick(url)) {
                        return;
                    }
                    try {
                        getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    } catch (ActivityNotFoundException e) {
                        // Nothing can open it.
                    }
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(text);
    }

    private Drawable drawableFor(String source) {
        ImageHolder holder = mHolders.get(source);
        Bitmap bitmap = mBitmaps.get(source);
        Drawable drawable = bitmap != null ? new BitmapDrawable(getResources(), bitmap) : new ColorDrawable(Color.parseColor("#EEEEEE"));
        int width = holder != null && holder.width > 0 ? holder.width : bitmap != null ? bitmap.getWidth() : 200;
        int height = holder != null && holder.height > 0 ? holder.height : bitmap != null ? bitmap.getHeight() : 150;
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        if (available > 0 && width > available) {
            height = height * available / width;
            width = available;
        }
        drawable.setBounds(0, 0, width, height);
        return drawable;
    }

    /** How a picture is placed on its line. */
    public enum Style {
        LEFT, CENTER, RIGHT
    }

    /** One picture of the text: its order, and the size and alignment it is shown with. */
    public static class ImageHolder {
        private final int position;
        private int width;
        private int height;
        private Style style = Style.LEFT;

        ImageHolder(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }

        public void setStyle(Style style) {
            this.style = style;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }

    public interface Callback {
        /** true when the link was handled; false lets the browser open it. */
        boolean onLinkClick(String url);

        void onImageClick(List<String> urlList, int position);

        /** Lets the caller set each picture's size and alignment before it is shown. */
        void onFix(ImageHolder holder);
    }

    /** A Callback that takes no link and does nothing on picture taps or fixes. */
    public static class BaseClickCallback implements Callback {
        @Override
        public boolean onLinkClick(String url) {
            return false;
        }

        @Override
        public void onImageClick(List<String> urlList, int position) {
        }

        @Override
        public void onFix(ImageHolder holder) {
        }
    }
}
