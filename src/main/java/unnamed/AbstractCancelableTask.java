/*
 * Holds the common state behind the ResponseState interface for tasks: a status code, an error, a
 * suspended flag and a lazily created attribute map. Each setter writes one field and each getter
 * reads it back. isOk reports the flag that load sets and reset clears, isFailed reports whether
 * an error is set, and dispose drops both the error and the attribute map.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * 用于给所有task使用
 * 
 */
public abstract class AbstractCancelableTask implements ResponseState {

    /**
     * Defaults to true. isDisposable is not final, so subclasses may report it differently.
     */
    protected volatile boolean       disposable = true;

    private volatile boolean         suspended;
    
    volatile Exception exception;
    int                code;

    private Map<String, Object> attributes;

    @Override
    public final Object getValue(String name) {
        // Returns null while no map exists or the map is empty, so lookups work before any put.
        return attributes == null || attributes.isEmpty() ? null : attributes.get(name);
    }

    @Override
    public final void load() {
        suspended = true;
    }

    @Override
    public final void put(final String key, final Object value) {
        if (attributes == null) {
            // Created on the first put with capacity 2 and load factor 0.5.
            attributes = new HashMap<String, Object>(2, 0.5f);
        }
        attributes.put(key, value);

    }

    @Override
    public final void reset() {
        suspended = false;
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final boolean isOk() {
        // True only between a load call and the next reset.
        return suspended;
    }

    @Override
    public final boolean isFailed() {
        return exception != null;
    }

    @Override
    public boolean isDisposable() {
        return disposable;
    }

    @Override
    public final Exception getError() {
        return exception;
    }

    @Override
    public final int getCode() {
        return code;
    }

    @Override
    public void dispose() {
        this.exception = null;
        if (attributes != null) {
            // Clearing before dropping the reference also empties any map that was handed in
            // through setAll.
            attributes.clear();
        }
        this.attributes = null;

    }

    @Override
    public final void setStatus(int code) {
        this.code = code;

    }

    @Override
    public final void setError(Exception e) {
        this.exception = e;

    }

    @Override
    public final void setAll(Map<String, Object> attrs) {
        // Keeps the caller's map itself rather than copying it. Later put calls write into that
        // map, and dispose clears it.
        this.attributes = attrs;

    }

}
