/*
 * Holds a named data source for a cancelable task, either as an InputStream with its length or as
 * a byte array, plus a flag marking it as cached. dispose drops the name, data and stream
 * references and then runs the parent's disposal.
 */
package unnamed;

import java.io.InputStream;

public abstract class StreamSource extends AbstractCancelableTask {
    protected static final int bufferSize = 12288;
    InputStream stream;
    protected String name;
    byte[] data;
    long length;
    public boolean cached;



    private StreamSource(String name) {
        this.name = name;
    }

    private void setStream(InputStream stream, long length) {
        this.stream = stream;
        this.length = length;
    }

    private void setData(byte[] data) {
        this.data = data;
    }

    private static boolean checkData(byte[] data) {
        return false;
    }

    private String getName() {
        return name;
    }


    @Override
    public void dispose() {
        name = null;
        data = null;
        stream = null;
        super.dispose();
    }
}
