/*
 * Stand-in for AndroidPdfViewer's PDFView (com.github.barteksc:android-pdf-viewer, not served): a scrolling column of
 * the document's pages, rendered to the view's width with android.graphics.pdf.PdfRenderer, spacing dp apart (on a
 * host without a PDF engine, the pages' text).
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.IOException;

public class PDFView extends ScrollView {
    private final LinearLayout pages;
    private File file;
    private int spacing;

    public PDFView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @NonNull
    public Configurator fromFile(@NonNull File file) {
        return new Configurator(file);
    }

    public class Configurator {
        private final File file;
        private int spacing;

        private Configurator(File file) {
            this.file = file;
        }

        /** Space between pages, in dp. */
        @NonNull
        public Configurator spacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        public void load() {
            PDFView.this.file = file;
            PDFView.this.spacing = Math.round(spacing * getResources().getDisplayMetrics().density);
            // In this stub, load() renders every page at once on the calling thread if the view
            // already has a width, and otherwise waits for onSizeChanged. The library's load()
            // decodes the document in a background task.
            if (getWidth() > 0) {
                render();
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (file != null && w != oldw) {
            render();
        }
    }

    private void render() {
        pages.removeAllViews();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, width * page.getHeight() / page.getWidth()),
                            Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView image = new ImageView(getContext());
                    image.setAdjustViewBounds(true);
                    image.setImageBitmap(bitmap);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.topMargin = i > 0 ? spacing : 0;
                    pages.addView(image, params);
                }
            }
        } catch (IOException | SecurityException e) {
            // In this stub, a load error only goes to the log. The library passes it to the
            // listener set with onError, when there is one.
            Log.e("PDFView", "cannot load " + file, e);
        } catch (RuntimeException | LinkageError e) {
            // no PDF engine on this host (a JVM has no pdfium): the text the pages' content streams show, when not compressed
            Log.w("PDFView", "no PDF renderer here; showing the text of " + file, e);
            // The library has no plain-text fallback like this one; it always draws pages with
            // pdfium.
            showText();
        }
    }

    private void showText() {
        StringBuilder text = new StringBuilder();
        try {
            String pdf = new String(java.nio.file.Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.ISO_8859_1);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\(((?:\\\\.|[^\\\\)])*)\\)\\s*Tj").matcher(pdf);
            while (m.find()) text.append(m.group(1).replaceAll("\\\\(.)", "$1")).append('\n');
        } catch (IOException e) {
            Log.e("PDFView", "cannot read " + file, e);
        }
        pages.removeAllViews();
        TextView page = new TextView(getContext());
        page.setText(text.toString().trim());
        pages.addView(page);
    }
}
