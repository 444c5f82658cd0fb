package app.widget;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Vibrator;
import android.provider.DocumentsContract;

import androidx.documentfile.provider.DocumentFile;

import cn.selvanix.dnf.MainActivity;

import java.io.FileNotFoundException;

/**
 * Shared helpers: the vibrator cache and the paths of the game's bundles folder.
 */
public final class WidgetUtils {

    /**
     * The vibrator service, looked up once by the menu click and cached here.
     */
    public static Vibrator vibrator;

    // The Android/data tree that the user grants once; every bundles path lies under it.
    private static final Uri ANDROID_DATA_TREE = Uri.parse(MainActivity.ANDROID_DATA_URI);

    private WidgetUtils() {
    }

    /**
     * The legacy file path of the bundles folder:
     * {@code <external storage>/Android/data/<packageName>/files/PUB/Resource/patch_main/bundles}.
     */
    public static String getBundlesPath(String packageName) {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/"
                + packageName + "/files/PUB/Resource/patch_main/bundles";
    }

    /**
     * The document URI, under the granted Android/data tree, of
     * Android/data/&lt;packageName&gt;/files/PUB/Resource/patch_main/bundles, creating each missing
     * folder on the way. packageName may already hold encoded "%2F" separators (the OurPlay plugin
     * path); they are folders of their own. Callers append "%2F" + a file name to the result.
     */
    public static String ensureDocumentDirs(String packageName, Context context) {
        ContentResolver resolver = context.getContentResolver();
        String documentId = DocumentsContract.getTreeDocumentId(ANDROID_DATA_TREE);
        // Uri.decode turns encoded "%2F" separators into "/", so split makes each of those parts a
        // folder of its own.
        String path = Uri.decode(packageName) + "/files/PUB/Resource/patch_main/bundles";
        // Walks the path one folder at a time: each step's parent is the document built on the
        // step before, so a missing folder is created before any child is looked up under it.
        for (String name : path.split("/")) {
            Uri parent = DocumentsContract.buildDocumentUriUsingTree(ANDROID_DATA_TREE, documentId);
            documentId = documentId + "/" + name;
            Uri child = DocumentsContract.buildDocumentUriUsingTree(ANDROID_DATA_TREE, documentId);
            if (!DocumentFile.fromSingleUri(context, child).exists()) {
                try {
                    DocumentsContract.createDocument(resolver, parent,
                            DocumentsContract.Document.MIME_TYPE_DIR, name);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        // Example: packageName com.nexon.mdnf ends the ID in
        // com.nexon.mdnf/files/PUB/Resource/patch_main/bundles, below the tree's own document ID.
        return DocumentsContract.buildDocumentUriUsingTree(ANDROID_DATA_TREE, documentId).toString();
    }
}
