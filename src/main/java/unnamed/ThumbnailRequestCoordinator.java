/*
 * Coordinates a pair of requests in which the second runs only as a fallback: begin starts the
 * first, and if the first fails the second is begun in its place. Both state fields are read and
 * written under requestLock. Image setting is allowed for the first request until it fails, and
 * after that only for the second once it has succeeded or failed. A parent coordinator, when
 * present, must also approve each permission check. The parent is told of every success and of a
 * failure of the second request, but a failure of the first is not passed up.
 */
package unnamed;

public final class ThumbnailRequestCoordinator implements RequestCoordinator, Request {
    /**
     * Both requests are assigned after construction and must be set before begin, clear, pause or
     * isAnyResourceSet, which dereference them.
     */
    public volatile Request firstRequest;
    public volatile Request thumbRequest;

    // Request states: 1 running, 2 paused, 3 cleared, 4 succeeded, 5 failed.
    public int firstState = 3;

    /**
     * Both states start as cleared, so a new coordinator reports isCleared as true.
     */
    public int thumbState = 3;
    public final RequestCoordinator parent;

    /**
     * Guards the state fields; the coordinator and lifecycle methods synchronize on it.
     */
    public final Object requestLock;

    public ThumbnailRequestCoordinator(Object obj, RequestCoordinator root) {
        this.requestLock = obj;
        this.parent = root;
    }

    @Override // unnamed.RequestCoordinator
    public final boolean canSetImage(Request request) {
        boolean z;
        synchronized (this.requestLock) {
            RequestCoordinator root = this.parent;
            // With firstState 5 and thumbState 4, only the second request may set its image;
            // before the first fails, only the first may, whatever state the second is in.
            z = (root == null || root.canSetImage(this)) && (this.firstState != 5 ? request.equals(this.firstRequest) : request.equals(this.thumbRequest) && (this.thumbState == 4 || this.thumbState == 5));
        }
        return z;
    }

    @Override // unnamed.Request
    public final boolean isAnyResourceSet() {
        boolean z;
        synchronized (this.requestLock) {
            z = this.firstRequest.isAnyResourceSet() || this.thumbRequest.isAnyResourceSet();
        }
        return z;
    }

    @Override // unnamed.RequestCoordinator
    public final boolean canNotifyCleared(Request request) {
        boolean z;
        synchronized (this.requestLock) {
            RequestCoordinator root = this.parent;
            // Any request may notify cleared as long as the parent agrees.
            z = root == null || root.canNotifyCleared(this);
        }
        return z;
    }

    @Override // unnamed.RequestCoordinator
    public final boolean canNotifyStatusChanged(Request request) {
        boolean z;
        synchronized (this.requestLock) {
            RequestCoordinator root = this.parent;
            // Only the first request's status changes are passed on.
            z = (root == null || root.canNotifyStatusChanged(this)) && request.equals(this.firstRequest);
        }
        return z;
    }

    @Override // unnamed.RequestCoordinator
    public final RequestCoordinator getRoot() {
        RequestCoordinator root;
        synchronized (this.requestLock) {
            RequestCoordinator parentCoordinator = this.parent;
            // Walks up through the parents to the topmost coordinator, or returns this one when
            // there is no parent.
            root = parentCoordinator != null ? parentCoordinator.getRoot() : this;
        }
        return root;
    }

    @Override // unnamed.Request
    public final boolean isEquivalentTo(Request request) {
        // Equivalent only to another coordinator whose two requests are pairwise equivalent; this
        // check runs without the lock.
        if (request instanceof ThumbnailRequestCoordinator) {
            ThumbnailRequestCoordinator thumbnailRequestCoordinator = (ThumbnailRequestCoordinator) request;
            if (this.firstRequest.isEquivalentTo(thumbnailRequestCoordinator.firstRequest) && this.thumbRequest.isEquivalentTo(thumbnailRequestCoordinator.thumbRequest)) {
                return true;
            }
        }
        return false;
    }

    @Override // unnamed.Request
    public final void begin() {
        synchronized (this.requestLock) {
            // Only the first request starts here, and calling begin while it is already running
            // does nothing.
            if (this.firstState != 1) {
                this.firstState = 1;
                this.firstRequest.begin();
            }
        }
    }

    @Override // unnamed.Request
    public final void clear() {
        synchronized (this.requestLock) {
            // The first request is always cleared; the second is cleared only if it has left the
            // cleared state.
            this.firstState = 3;
            this.firstRequest.clear();
            if (this.thumbState != 3) {
                this.thumbState = 3;
                this.thumbRequest.clear();
            }
        }
    }

    @Override // unnamed.Request
    public final boolean isComplete() {
        boolean z;
        synchronized (this.requestLock) {
            // Complete as soon as either request has succeeded.
            z = this.firstState == 4 || this.thumbState == 4;
        }
        return z;
    }

    @Override // unnamed.Request
    public final boolean isCleared() {
        boolean z;
        synchronized (this.requestLock) {
            z = this.firstState == 3 && this.thumbState == 3;
        }
        return z;
    }

    @Override // unnamed.Request
    public final void pause() {
        synchronized (this.requestLock) {
            // Only running requests move to paused.
            if (this.firstState == 1) {
                this.firstState = 2;
                this.firstRequest.pause();
            }
            if (this.thumbState == 1) {
                this.thumbState = 2;
                this.thumbRequest.pause();
            }
        }
    }

    @Override // unnamed.Request
    public final boolean isRunning() {
        boolean z;
        synchronized (this.requestLock) {
            z = this.firstState == 1 || this.thumbState == 1;
        }
        return z;
    }

    @Override // unnamed.RequestCoordinator
    public final void onRequestSuccess(Request request) {
        synchronized (this.requestLock) {
            if (request.equals(this.firstRequest)) {
                this.firstState = 4;
            } else if (request.equals(this.thumbRequest)) {
                this.thumbState = 4;
            }
            // The parent is told of success even when the request matches neither of the two.
            RequestCoordinator parentCoordinator = this.parent;
            if (parentCoordinator != null) {
                parentCoordinator.onRequestSuccess(this);
            }
        }
    }

    @Override // unnamed.RequestCoordinator
    public final void onRequestFailed(Request request) {
        synchronized (this.requestLock) {
            // A failure of the second request is final and is passed to the parent.
            if (request.equals(this.thumbRequest)) {
                this.thumbState = 5;
                RequestCoordinator parentCoordinator = this.parent;
                if (parentCoordinator != null) {
                    parentCoordinator.onRequestFailed(this);
                }
            } else {
                // The first request failed: start the second one in its place.
                this.firstState = 5;
                // If the second request is already running, it is not begun again.
                if (this.thumbState != 1) {
                    this.thumbState = 1;
                    this.thumbRequest.begin();
                }
            }
        }
    }
}
