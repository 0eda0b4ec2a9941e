package unnamed;

import android.view.View;
import android.widget.ScrollView;

import com.valrinix.ui.StreamingTextView;

/**
 * kind 0: the typewriter worker of a StreamingTextView: takes queued characters and shows them a
 * few at a time. kind 1: clears the shown text. kind 2: scrolls an enclosing ScrollView to the end.
 */
public final class ScrollTask implements Runnable {
    /** Pause between typed pieces, in ms. */
    public static final long TYPE_DELAY = 30L;

    public final StreamingTextView view;
    public final int kind;

    public ScrollTask(StreamingTextView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                try {
                    while (!Thread.currentThread().isInterrupted()) {
                        String first = view.pendingChars.take();
                        long generation = view.generation;
                        StringBuilder piece = new StringBuilder(first);
                        String next;
                        while (piece.length() < 2 && (next = view.pendingChars.poll()) != null) piece.append(next);
                        view.mainHandler.post(new AppendTextTask(view, generation, piece.toString()));
                        Thread.sleep(TYPE_DELAY);
                    }
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return;
            case 1:
                synchronized (view.renderState) {
                    view.renderState.rebuild();
                }
                view.setText("");
                return;
            default:
                if (view.getParent() instanceof ScrollView) {
                    ((ScrollView) view.getParent()).fullScroll(View.FOCUS_DOWN);
                }
        }
    }
}
