package typeface.compat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.CancellationSignal;

import androidx.core.content.res.FontResourcesParserCompat.FamilyResourceEntry;
import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry;
import androidx.core.content.res.FontResourcesParserCompat.FontFileResourceEntry;
import androidx.core.provider.FontsContractCompat.FontInfo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Builds typefaces by copying font data into a temporary cache file, because
 * Typeface.createFromFile only accepts a file path.
 */
public class TypefaceCompatBase {

    @SuppressLint("BanConcurrentHashMap")
    public ConcurrentHashMap<Long, FamilyResourceEntry> fontCache = new ConcurrentHashMap<>();

    /**
     * Create a typeface object from the given fonts.
     *
     * @param context the context
     * @param cancellationSignal the cancellation signal
     * @param fonts the fonts to choose from.
     * @param style the target typeface style.
     */
    public Typeface createFromFontInfo(
            Context context, CancellationSignal cancellationSignal,
              FontInfo[] fonts, int style) {
        FontInfo font = findBestFont(fonts, style);
        if (font == null) {
            return null;
        }
        // A font whose data cannot be opened gives null, like unreadable data.
        try (InputStream inputStream = context.getContentResolver().openInputStream(font.getUri())) {
            return createFromInputStream(context, inputStream);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Create a typeface object given a font entry.
     *
     * @param context a context to be used for loading the content.
     * @param entry the font entries.
     * @param resources the resource object to load font data.
     * @param style the typeface style.
     */
    public Typeface createFromFamilyEntry(Context context,
      FamilyResourceEntry entry, Resources resources,
                                          int style) {
        // Only a family of font files holds data to read here; a provider family has none.
        if (!(entry instanceof FontFamilyFilesResourceEntry)) {
            return null;
        }
        FontFileResourceEntry[] files = ((FontFamilyFilesResourceEntry) entry).getEntries();
        // The files are scored by findBestFont through font infos of the same weight and italic.
        FontInfo[] fonts = new FontInfo[files.length];
        for (int i = 0; i < files.length; i++) {
            fonts[i] = new FontInfo(Uri.EMPTY, files[i].getTtcIndex(), files[i].getWeight(),
                    files[i].isItalic(), 0);
        }
        FontInfo best = findBestFont(fonts, style);
        if (best == null) {
            return null;
        }
        FontFileResourceEntry file = files[Arrays.asList(fonts).indexOf(best)];
        return createFromResource(context, resources, file.getResourceId(), file.getFileName(), style);
    }

    /**
     * Create a Typeface from the given resource id.
     * @param context a context to be used for loading the content.
     * @param resources the resource object to load font data.
     * @param id the resource id
     * @param path the resource path
     * @param style the typeface style
     */
    public Typeface createFromResource(Context context, Resources resources, int id,
                                       String path, int style) {
        // Returns null when there is no cache directory or no free temporary file name could be
        // claimed.
        File tmpFile = TypefaceCompatUtil.createTempFontFile(context);
        if (tmpFile == null) {
            return null;
        }
        try {
            if (!TypefaceCompatUtil.writeResourceToFile(tmpFile, resources, id)) {
                return null;
            }
            // A RuntimeException from loading an unreadable or unsupported font file is turned
            // into a null result.
            return Typeface.createFromFile(tmpFile.getPath());
        } catch (RuntimeException e) {
            return null;
        } finally {
            // The temporary file is deleted on every path.
            tmpFile.delete();
        }
    }

    /**
     * Create Typeface from InputStream.
     *
     * @param context The application context
     * @param inputStream input stream
     *
     * @return A Typeface object, or null if the input stream cannot be read or contains not supported
     * font format.
     */
    public Typeface createFromInputStream(Context context, InputStream inputStream) {
        final File tmpFile = TypefaceCompatUtil.createTempFontFile(context);
        if (tmpFile == null) {
            return null;
        }
        try {
            if (!TypefaceCompatUtil.writeStreamToFile(tmpFile, inputStream)) {
                return null;
            }
            return Typeface.createFromFile(tmpFile.getPath());
        } catch (RuntimeException e) {
            return null;
        } finally {
            // The temporary file is deleted on every path.
            tmpFile.delete();
        }
    }

    /**
     * Picks the font closest to the style: weight 400 for regular, 700 for bold. For example, for
     * BOLD|ITALIC, weight 700 upright scores 1 and weight 600 italic scores 200, so the upright
     * bold wins. An empty array returns null.
     */
    public FontInfo findBestFont(FontInfo[] fonts, int style) {
        // Each step of weight difference costs twice as much as an italic mismatch.
        final int targetWeight = (style & Typeface.BOLD) == 0 ? 400 : 700;
        final boolean targetItalic = (style & Typeface.ITALIC) != 0;
        FontInfo bestMatch = null;
        int bestScore = Integer.MAX_VALUE;
        for (FontInfo font : fonts) {
            final int score = Math.abs(font.getWeight() - targetWeight) * 2
                + (font.isItalic() == targetItalic ? 0 : 1);
            // The strict comparison keeps the earlier font when two fonts score the same.
            if (bestMatch == null || bestScore > score) {
                bestMatch = font;
                bestScore = score;
            }
        }
        return bestMatch;
    }

}
