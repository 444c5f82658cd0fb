package typeface.compat;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.os.StrictMode;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public class TypefaceCompatUtil {

    /**
     * Maps the whole content read-only. The mapping stays valid after the channel and descriptor
     * are closed. Returns null if the resolver gives no descriptor or an IOException occurs.
     */
    public static ByteBuffer mapUriToBuffer(final Context context, final CancellationSignal cs,
                                                 Uri uri) {
        final ContentResolver resolver = context.getContentResolver();
        try (ParcelFileDescriptor fd = resolver.openFileDescriptor(uri, "r", cs)) {
            if (fd == null) {
                return null;
            }
            try (FileInputStream fis = new FileInputStream(fd.getFileDescriptor())) {
                final FileChannel channel = fis.getChannel();
                final long size = channel.size();
                return channel.map(FileChannel.MapMode.READ_ONLY, 0, size);
            }
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Copy the resource into the given file.
     *
     * @param tmpFile a temporary file.
     * @param resources resources to access resource data directly.
     * @param id resource id.
     *
     * @return <code>true</code> if success.
     */
    public static boolean writeResourceToFile(File tmpFile, Resources resources, int id) {
        // The resource stream is closed whether or not the copy succeeds. A failure while closing
        // it is ignored.
        InputStream in = null;
        try {
            in = resources.openRawResource(id);
            return writeStreamToFile(tmpFile, in);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     *
     * @param tmpFile a temporary file.
     * @return <code>true</code> if success.
     */
    public static boolean writeStreamToFile(File tmpFile, InputStream in) {
        FileOutputStream out = null;
        // Disk writes are allowed for this thread only during the copy. The caller's policy is
        // restored in finally, even when the copy fails.
        StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskWrites();
        try {
            // Opened with append set to false, so any existing content of the file is replaced.
            out = new FileOutputStream(tmpFile, false);
            final byte[] buffer = new byte[1024];
            int readLen;
            while ((readLen = in.read(buffer)) != -1) {
                out.write(buffer, 0, readLen);
            }
            return true;
        } catch (IOException e) {
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: "
                + e.getMessage());
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                }
            }
            StrictMode.setThreadPolicy(oldPolicy);
        }
    }

    /**
     * Create a temp file in the cache directory.
     *
     * @param context context to create temp file from.
     * @return temp file, null if creating temp file failed.
     */
    public static File createTempFontFile(Context context) {
        final File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        // The process and thread ids keep concurrent callers apart, as in ".font1234-5678-0".
        // createNewFile only returns true for a name that did not already exist.
        String prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-";
        for (int i = 0; i < 100; ++i) {
            File file = new File(cacheDir, prefix + i);
            try {
                boolean success = file.createNewFile();
                if (success) {
                    return file;
                }
            } catch (IOException e) {
                // Failed to create a file, try the next one.
            }
        }
        // All 100 candidate names were taken or failed.
        return null;
    }
}
