/*
 * Splits a title and its text into pages sized to the view and draws the current one. setChapter
 * stores the text and a target page; layoutPages paginates once the size is known (again on every
 * resize), and setPage clamps the index and reports it. Taps go through turn. The listener is
 * called without a null check, so set it first.
 */
package com.rentelin.novelstore.widget.reader.page;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one chapter page by page: a tap on the left third turns back, on the right third turns
 * on, in the middle asks for the menus.
 */
public class PageView extends View {

    /** Page for setChapter that means the chapter's last page. */
    public static final int LAST_PAGE = -1;

    public interface OnPageListener {
        void onPageChanged(int page, int pageCount);

        /** Turning past either end of the chapter: -1 asks for the previous one, 1 the next. */
        void onTurnChapter(int step);

        void onMenuClick();
    }

    /** One page's lines; the first titleLines of them hold the chapter title. */
    public static class Page {
        public final List<String> lines = new ArrayList<>();
        /**
         * Counted by paginate and read by onDraw to choose the title paint for a page's leading
         * lines.
         */
        int titleLines;
    }

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 16dp truncated to whole pixels, applied on all four sides in both paginate and onDraw.
     */
    private final int padding = (int) (16 * getResources().getDisplayMetrics().density);
    /** The title line and the paragraphs; null until a chapter is set. */
    private String text;
    private List<Page> pages = new ArrayList<>();
    private int pageIndex;
    private OnPageListener listener;

    public PageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // scaledDensity follows the user's font size setting: at 3.0 body text is 54px and titles
        // are 66px.
        float scaled = getResources().getDisplayMetrics().scaledDensity;
        textPaint.setTextSize(18 * scaled);
        titlePaint.setTextSize(22 * scaled);
        titlePaint.setFakeBoldText(true);
    }

    public void setOnPageListener(OnPageListener listener) {
        this.listener = listener;
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        titlePaint.setColor(color);
        invalidate();
    }

    /** Shows a chapter at the given page (LAST_PAGE for its last) once the view has its size. */
    public void setChapter(String title, String content, int page) {
        text = title + "\n" + content;
        // Kept raw so layoutPages can turn LAST_PAGE into an index once the page count is known.
        pageIndex = page;
        layoutPages();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Re-paginates with the same page index, so a resize keeps the page number but not
        // necessarily the same text.
        if (text != null) {
            layoutPages();
        }
    }

    private void layoutPages() {
        // Before the first layout the size is 0 and nothing happens; onSizeChanged repeats the
        // work then.
        if (getWidth() > 0 && getHeight() > 0) {
            pages = paginate(getWidth(), getHeight());
            setPage(pageIndex == LAST_PAGE ? pages.size() - 1 : pageIndex);
        }
    }

    /** The title, then each paragraph indented, in lines as wide as fit between the paddings. */
    public List<Page> paginate(int width, int height) {
        List<Page> result = new ArrayList<>();
        Page page = new Page();
        result.add(page);
        float used = 0;
        // String.split drops trailing empty strings, and an empty paragraph yields no lines, so
        // blank lines take no space.
        String[] paragraphs = text.split("\n");
        for (int p = 0; p < paragraphs.length; p++) {
            Paint paint = p == 0 ? titlePaint : textPaint;
            String line = paragraphs[p].trim();
            if (p > 0 && !line.isEmpty()) {
                // Two ideographic spaces indent each body paragraph; the title, paragraph 0, is
                // not indented.
                line = "\u3000\u3000" + line;
            }
            for (int start = 0, end; start < line.length(); start = end) {
                // breakText counts the characters that fit between the paddings; at least one is
                // always taken, so a too-narrow view still ends the loop. Example: width 1080 with
                // padding 48 leaves 984px per line.
                end = start + Math.max(1, paint.breakText(line, start, line.length(), true, width - 2 * padding, null));
                // Starts a new page when the next line would pass the height between paddings, but
                // never on an empty page, so a line taller than the page still gets a page to
                // itself.
                if (used + lineHeight(paint) > height - 2 * padding && !page.lines.isEmpty()) {
                    result.add(page = new Page());
                    used = 0;
                }
                page.lines.add(line.substring(start, end));
                page.titleLines += p == 0 ? 1 : 0;
                used += lineHeight(paint);
            }
        }
        return result;
    }

    private static float lineHeight(Paint paint) {
        // The line advance is 1.5 times the text size, e.g. 81px for 54px text; paginate and
        // onDraw both use it, so drawn lines match the space measured for them.
        return paint.getTextSize() * 1.5f;
    }

    public void setPage(int page) {
        pageIndex = Math.max(0, Math.min(page, pages.size() - 1));
        invalidate();
        listener.onPageChanged(pageIndex, pages.size());
    }

    public int getPage() {
        return pageIndex;
    }

    public int getPageCount() {
        return pages.size();
    }

    /** One page on (1) or back (-1). */
    public void turn(int step) {
        int page = pageIndex + step;
        // Out of range, the page stays put and the listener gets the step: -1 from the first page,
        // 1 from the last.
        if (page < 0 || page >= pages.size()) {
            listener.onTurnChapter(step);
        } else {
            setPage(page);
        }
    }

    public void nextPage() {
        turn(1);
    }

    public void prevPage() {
        turn(-1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pages.isEmpty()) {
            return;
        }
        Page page = pages.get(pageIndex);
        float y = padding;
        for (int i = 0; i < page.lines.size(); i++) {
            Paint paint = i < page.titleLines ? titlePaint : textPaint;
            // drawText takes a baseline, approximated here as the line's top plus the text size.
            canvas.drawText(page.lines.get(i), padding, y + paint.getTextSize(), paint);
            y += lineHeight(paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Maps x onto 0..3. On a 900px view, x 250 gives 0.83 (back), x 700 gives 2.33 (on),
            // and x from 300 to 600 gives 1 to 2 (menu).
            float third = event.getX() * 3 / getWidth();
            if (third < 1 || third > 2) {
                turn(third < 1 ? -1 : 1);
            } else {
                listener.onMenuClick();
            }
        }
        // Consumes every event, ACTION_DOWN included, so the view keeps receiving the gesture up
        // to its ACTION_UP.
        return true;
    }
}
