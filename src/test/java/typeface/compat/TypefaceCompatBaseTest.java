package typeface.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;

import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry;
import androidx.core.content.res.FontResourcesParserCompat.FontFileResourceEntry;
import androidx.core.provider.FontsContractCompat.FontInfo;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TypefaceCompatBaseTest {
    private static final int FONT_ID = 42;
    private static final int GARBAGE_ID = 41;

    private final Context context = RuntimeEnvironment.getApplication();
    private final TypefaceCompatBase compat = new TypefaceCompatBase();
    private File font;

    @Before
    public void copyFont() throws Exception {
        font = new File(context.getFilesDir(), "DejaVuSans.ttf");
        try (InputStream in = getClass().getResourceAsStream("DejaVuSans.ttf")) {
            Files.copy(in, font.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Resources whose raw resource FONT_ID is the font file, GARBAGE_ID is not a font, and no other is there. */
    private Resources resources() {
        Resources app = context.getResources();
        return new Resources(app.getAssets(), app.getDisplayMetrics(), app.getConfiguration()) {
            @Override
            public InputStream openRawResource(int id) {
                if (id == GARBAGE_ID) {
                    return new ByteArrayInputStream(new byte[64]);
                }
                try {
                    return Files.newInputStream(new File(font.getParent(), id == FONT_ID ? font.getName() : "missing").toPath());
                } catch (IOException e) {
                    throw new NotFoundException(e.toString());
                }
            }
        };
    }

    private static FontInfo info(Uri uri, int weight, boolean italic) {
        return new FontInfo(uri, 0, weight, italic, 0);
    }

    @Test
    public void fontDataBecomesATypefaceThroughEachCreateMethod() throws Exception {
        // Typeface.DEFAULT is what the framework gives for a file that is no font
        try (InputStream in = Files.newInputStream(font.toPath())) {
            assertLoaded(compat.createFromInputStream(context, in));
        }
        assertLoaded(compat.createFromFontInfo(context, null,
                new FontInfo[]{info(Uri.fromFile(font), 400, false)}, Typeface.NORMAL));
        assertLoaded(compat.createFromResource(context, resources(), FONT_ID, "DejaVuSans.ttf", Typeface.NORMAL));
        // the family's bold file is the font; its regular file is not
        FontFamilyFilesResourceEntry family = new FontFamilyFilesResourceEntry(new FontFileResourceEntry[]{
                new FontFileResourceEntry("regular.ttf", 400, false, "", 0, GARBAGE_ID),
                new FontFileResourceEntry("DejaVuSans.ttf", 700, false, "", 0, FONT_ID)});
        assertLoaded(compat.createFromFamilyEntry(context, family, resources(), Typeface.BOLD));
        assertSame(Typeface.DEFAULT, compat.createFromFamilyEntry(context, family, resources(), Typeface.NORMAL));
    }

    private static void assertLoaded(Typeface typeface) {
        assertNotNull(typeface);
        assertNotSame(Typeface.DEFAULT, typeface);
    }

    @Test
    public void findBestFontWeighsWeightAboveItalic() {
        FontInfo regular = info(Uri.EMPTY, 400, false);
        FontInfo bold = info(Uri.EMPTY, 700, false);
        FontInfo boldItalic = info(Uri.EMPTY, 700, true);
        FontInfo semiBoldItalic = info(Uri.EMPTY, 600, true);
        FontInfo[] fonts = {regular, bold, boldItalic};
        assertEquals(regular, compat.findBestFont(fonts, Typeface.NORMAL));
        assertEquals(bold, compat.findBestFont(fonts, Typeface.BOLD));
        assertEquals(boldItalic, compat.findBestFont(fonts, Typeface.BOLD_ITALIC));
        assertEquals(bold, compat.findBestFont(new FontInfo[]{semiBoldItalic, bold}, Typeface.BOLD_ITALIC));
        assertNull(compat.findBestFont(new FontInfo[0], Typeface.NORMAL));
    }

    @Test
    public void unreadableDataGivesNull() {
        InputStream failing = new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("unreadable");
            }
        };
        assertNull(compat.createFromInputStream(context, failing));
        assertNull(compat.createFromFontInfo(context, null,
                new FontInfo[]{info(Uri.fromFile(new File(font.getParent(), "missing.ttf")), 400, false)}, Typeface.NORMAL));
        assertNull(compat.createFromResource(context, resources(), 40, "missing.ttf", Typeface.NORMAL));
    }
}
