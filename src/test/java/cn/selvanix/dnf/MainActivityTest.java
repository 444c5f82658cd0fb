/*
 * Robolectric tests that drive MainActivity as a user would. Before each test a fresh
 * MockWebServer starts and its URL goes into the update.url property, and the host setup registers
 * utilcode and the documents provider. Each test then builds the activity with chosen grants, taps
 * views, and lets the main looper and worker threads run until a toast, popup or file shows.
 * Installed patches are checked byte for byte against the app's assets in the emulated external
 * storage. After each test the activity is fully destroyed, so the next test starts clean.
 */
package cn.selvanix.dnf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.selvanix.dnf.entity.NpkFile;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.lxj.xpopup.core.BasePopupView;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import ui.adapter.MultiTypeListAdapter;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The external-storage tree URI for primary Android/data; launch persists a grant on it, and
     * the grant test expects the folder picker to hand it back.
     */
    private static final String DATA_TREE =
            "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata";
    /**
     * The folder under a package's data folder where patch files land; bundles() appends it.
     */
    private static final String BUNDLES = "/files/PUB/Resource/patch_main/bundles";

    /**
     * JUnit builds a new instance per test, so each test gets its own server and its own queue of
     * replies.
     */
    private final MockWebServer server = new MockWebServer();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // Must run before any activity is built, because startup already needs utilcode's app
        // reference and the documents provider.
        LaunchApp.setUpHost();
        server.start();
        // Set before the activity is built; server.url returns a local address with the port the
        // server picked on start.
        System.setProperty("update.url", server.url("/update").toString());
    }

    @After
    public void tearDown() throws Exception {
        // utilcode keeps the activities it saw in a static list: the next test must not find this one
        controller.pause().stop().destroy();
        // Cleared so no later test reads the URL of a server that is shut down by the next line.
        System.clearProperty("update.url");
        server.shutdown();
    }

    /** Starts the app as the user does, with the update check answering "no update" unless told. */
    private void launch(boolean storageGranted, boolean dataGranted) throws Exception {
        // MockWebServer replies in queue order, so a body a test enqueued before calling launch is
        // served first and this "no update" reply is never read.
        server.enqueue(new MockResponse().setBody("{\"appUpdate\":false}"));
        if (storageGranted) {
            // Grants the permission outright, so the permission check passes with no request
            // screen.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (dataGranted) {
            // Mode 3 is the read flag (1) plus the write flag (2), the same persisted grant the
            // picker flow ends with.
            RuntimeEnvironment.getApplication().getContentResolver()
                    .takePersistableUriPermission(Uri.parse(DATA_TREE), 3);
        }
        // setup() runs create, start, postCreate, resume and visible in order.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Returns once the patch list is visible, that is, once loading has finished.
        LaunchApp.idleUntilShown(activity.getRecyclerView());
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 250 rounds of 20 ms, about five seconds; the sleep lets worker threads progress
        // and idleFor advances the paused looper clock so delayed posts run too.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // Checked again after the loop so a timeout fails here with a message instead of letting
        // the test go on.
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static void waitForToast(String text) throws InterruptedException {
        // Only the latest toast counts, so an earlier toast with the same text that is still the
        // latest satisfies the wait at once.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The popup in front, or null. */
    private BasePopupView popup() {
        // Popups are added as the last child of the content view, so only the last child is
        // tested.
        ViewGroup content = activity.findViewById(android.R.id.content);
        View last = content.getChildAt(content.getChildCount() - 1);
        return last instanceof BasePopupView ? (BasePopupView) last : null;
    }

    private String popupText(int id) {
        // Expects a popup in front; with none, popup() is null and this throws.
        return ((TextView) popup().findViewById(id)).getText().toString();
    }

    private void click(View view) {
        view.performClick();
        // 50 ms of looper time lets the work posted by the click run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private void selectPatch(int position) {
        // getChildAt counts laid-out rows, which match adapter positions only while the list is
        // not scrolled; both patch rows fit on screen.
        click(activity.getRecyclerView().getChildAt(position).findViewById(R.id.listItem));
    }

    private void openMenuItem(int position) throws InterruptedException {
        click(activity.findViewById(R.id.openMenu));
        RecyclerView menu = popup().findViewById(R.id.recyclerView);
        // The menu rows bind after the popup is shown, so clicking before all three exist would
        // miss.
        waitFor(() -> menu.getChildCount() == 3);
        // Not idled here; each caller waits on whatever the item starts.
        menu.getChildAt(position).performClick();
    }

    private static File bundles(String packagePath) {
        // packagePath may hold slashes, which places the folder under a nested plugin path inside
        // another package's data folder.
        return new File(Environment.getExternalStorageDirectory(), "Android/data/" + packagePath + BUNDLES);
    }

    private void assertInstalled(File dir, String asset) throws Exception {
        try (InputStream in = activity.getAssets().open(asset)) {
            // The asset's folder is dropped: "2/ui_text_zh.npk" is expected at dir/ui_text_zh.npk.
            assertArrayEquals(in.readAllBytes(), Files.readAllBytes(new File(dir, new File(asset).getName()).toPath()));
        }
    }

    private void install() throws InterruptedException {
        click(activity.findViewById(R.id.install));
        waitForToast("添加完成");
    }

    /**
     * Built with create() alone so the loading state can be checked before the list loads; no
     * permission is granted here, unlike in launch.
     */
    @Test
    public void startShowsBothPatchesAndAsksForStorage() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"appUpdate\":false}"));
        controller = Robolectric.buildActivity(MainActivity.class).create();
        activity = controller.get();
        // styled by ImmersionBar: a see-through status bar with dark icons
        assertEquals(Color.TRANSPARENT, activity.getWindow().getStatusBarColor());
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
        // the spinner while the list is loading
        assertTrue(((ImageView) activity.findViewById(R.id.loadImg)).getDrawable() instanceof APNGDrawable);
        // The list stays hidden until the patches are loaded.
        assertEquals(View.GONE, activity.getRecyclerView().getVisibility());
        // Finishes the lifecycle that setup() would otherwise have run in one step.
        controller.start().resume().visible();
        LaunchApp.idleUntilShown(activity.getRecyclerView());
        RecyclerView list = activity.getRecyclerView();
        // Two patch rows are expected, one per asset folder used by the install tests.
        assertEquals(2, list.getChildCount());
        assertEquals("界面图标汉化", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("文件大小：5.88 MB", ((TextView) list.getChildAt(1).findViewById(R.id.fileSize)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottomCard).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.loadingView).getVisibility());
        Intent permissionRequest = shadowOf(activity.getApplication()).getNextStartedActivity();
        // With storage not granted, utilcode starts its own transparent activity to ask for it.
        assertEquals("com.blankj.utilcode.util.UtilsTransActivity", permissionRequest.getComponent().getClassName());
        // takeRequest confirms the startup update check reached the /update path.
        assertEquals("/update", server.takeRequest().getPath());
    }

    /**
     * Two taps on the same row must return both the flag and the icon to their starting state.
     */
    @Test
    public void tapFlipsPatchSelectionAndIcon() throws Exception {
        launch(true, true);
        // Looked up once, so the assertions also show the icon is updated on the view that was
        // tapped.
        ImageView icon = activity.getRecyclerView().getChildAt(0).findViewById(R.id.switchIcon);
        selectPatch(0);
        assertTrue(activity.npkFiles.get(0).isSelect());
        assertEquals(R.drawable.ic_checkbox_circle_line, shadowOf(icon.getDrawable()).getCreatedFromResId());
        selectPatch(0);
        assertFalse(activity.npkFiles.get(0).isSelect());
        assertEquals(R.drawable.ic_checkbox_blank_circle_line, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aReboundRowDropsTheOldContent() throws Exception {
        launch(true, true);
        RecyclerView list = activity.getRecyclerView();
        BaseViewHolder row = (BaseViewHolder) list.getChildViewHolder(list.getChildAt(0));
        ((MultiTypeListAdapter) list.getAdapter()).convert(row, new NpkFile("界面文字汉化", "", "2022/3/31 更新", "5.88 MB", "2"));
        assertEquals("", ((TextView) row.getView(R.id.content)).getText().toString());
    }

    /**
     * Without the Android/data grant, install first asks in a dialog: the left button only closes
     * it, the right one opens the folder picker, and once its result is persisted install works.
     */
    @Test
    public void dataFolderGrantIsAskedForThenPersisted() throws Exception {
        launch(true, false);
        selectPatch(1);
        click(activity.findViewById(R.id.install));
        assertEquals("授权提示", popupText(R.id.titleTextView));
        click(popup().findViewById(R.id.lBtn));
        assertNull(popup());

        click(activity.findViewById(R.id.install));
        click(popup().findViewById(R.id.rBtn));
        assertNull(popup());
        // The picker is started for a result, which is why the activity's own queue is read here.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        // The picker opens at the document form of the tree root, so the user lands in
        // Android/data.
        assertEquals(DATA_TREE + "/document/primary%3AAndroid%2Fdata",
                picker.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI).toString());
        // Stands in for the user confirming the folder; the returned tree URI is what gets
        // persisted.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse(DATA_TREE)));
        // Index 0 holds, since launch granted nothing on the tree in this test.
        assertEquals(DATA_TREE, activity.getContentResolver().getPersistedUriPermissions().get(0).getUri().toString());

        install();
        // Patch 1 maps to the asset folder "2".
        assertInstalled(bundles("com.nexon.mdnf"), "2/ui_text_zh.npk");
    }

    @Test
    public void withoutStoragePermissionTheAppSettingsOpen() throws Exception {
        launch(false, true);
        // Drops the activities launch started, so the next started one is whatever install opens.
        shadowOf(activity.getApplication()).clearNextStartedActivities();
        ResolveInfo settingsApp = new ResolveInfo(); // the phone's Settings app
        settingsApp.activityInfo = new ActivityInfo();
        settingsApp.activityInfo.packageName = "com.android.settings";
        settingsApp.activityInfo.name = "AppDetails";
        // Registers a resolver for the app-details intent so the settings screen can be started.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:cn.selvanix.dnf")), settingsApp);
        selectPatch(0);
        click(activity.findViewById(R.id.install));
        // The expected toast is the text StoragePermissionCallback shows on denial.
        assertEquals("请允许读写权限", ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                shadowOf(activity.getApplication()).getNextStartedActivity().getAction());
        // No dialog or picker follows the denial.
        assertNull(popup());
    }

    @Test
    public void installCopiesEverySelectedPatchFile() throws Exception {
        launch(true, true);
        File dir = bundles("com.nexon.mdnf");
        assertTrue(dir.mkdirs());
        // a file already present is replaced
        Files.write(new File(dir, "ui_text_zh.npk").toPath(), new byte[]{1, 2, 3});
        // Row 0 installs two files and row 1 one, three in all.
        selectPatch(0);
        selectPatch(1);
        TextView button = activity.findViewById(R.id.downloadBtnText);
        // Not idled, so the in-progress button text can be read before the copy ends.
        activity.findViewById(R.id.install).performClick();
        assertEquals("添加中，请勿操作", button.getText().toString());
        waitForToast("添加完成");
        assertEquals("一键添加补丁", button.getText().toString());
        // The counter ends at the total: two files from row 0 plus one from row 1 gives [3/3].
        assertEquals("正在复制补丁...[3/3]", ((TextView) activity.findViewById(R.id.downloadFileText)).getText().toString());
        // The last file copied is named with 100%.
        assertEquals("复制补丁(100%)：ui_text_zh.npk", activity.getDownloadFileNameText().getText().toString());
        assertInstalled(dir, "1/ui_icon_zh_1.npk");
        assertInstalled(dir, "1/ui_icon_zh_2.npk");
        assertInstalled(dir, "2/ui_text_zh.npk");
        // The installing flag must be reset, or a later install would be refused.
        assertFalse(activity.installing);
    }

    @Test
    public void installWithNothingSelectedOnlyToasts() throws Exception {
        launch(true, true);
        click(activity.findViewById(R.id.install));
        assertEquals("至少选择一个补丁", ShadowToast.getTextOfLatestToast());
        assertFalse(bundles("com.nexon.mdnf").exists());
    }

    @Test
    public void aCopyErrorIsReported() throws Exception {
        launch(true, true);
        File dir = bundles("com.nexon.mdnf");
        // Creates the parents only, so the next line can put a plain file where the folder goes.
        assertTrue(dir.getParentFile().mkdirs());
        // Creating or copying into the folder then fails, which must lead to the error toast and a
        // reset button.
        assertTrue(dir.createNewFile()); // a file where the bundles folder should be
        selectPatch(1);
        click(activity.findViewById(R.id.install));
        waitForToast("复制文件过程出错");
        assertEquals("一键添加补丁", ((TextView) activity.findViewById(R.id.downloadBtnText)).getText().toString());
        assertFalse(activity.installing);
    }

    /**
     * Registers an installed package with a fixed label, so the app list scan finds it.
     */
    private void installApp(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    /**
     * With the useOurPlay switch on, install first lists installed apps; of three packages only
     * the first two are expected, and the copy goes under the chosen app's nested plugin path
     * while the default game folder stays absent.
     */
    @Test
    public void ourPlayInstallListsOnlyOurPlayAppsAndCopiesIntoTheChosenOne() throws Exception {
        launch(true, true);
        installApp("com.ourplay.cn", "OurPlay加速器");
        installApp("com.ourplay.global", "OURPLAY Global");
        installApp("com.tencent.mm", "微信");
        click(activity.findViewById(R.id.useOurPlay));
        selectPatch(1);
        click(activity.findViewById(R.id.install));
        RecyclerView apps = popup().findViewById(R.id.recyclerView);
        // The list turns visible only once the scan ends and AppListUpdateTask has bound it.
        waitFor(() -> apps.getVisibility() == View.VISIBLE && apps.getChildCount() > 0);
        assertEquals(2, apps.getAdapter().getItemCount());
        assertEquals("OurPlay加速器", ((TextView) apps.getChildAt(0).findViewById(R.id.appName)).getText().toString());
        assertEquals("包名：com.ourplay.cn", ((TextView) apps.getChildAt(0).findViewById(R.id.appPackage)).getText().toString());
        click(apps.getChildAt(0));
        // Picking an app closes the popup before copying.
        assertNull(popup());
        waitForToast("添加完成");
        assertInstalled(bundles("com.ourplay.cn/gameplugins/com.nexon.mdnf"), "2/ui_text_zh.npk");
        assertFalse(bundles("com.nexon.mdnf").exists());
    }

    @Test
    public void menuVibratesAndShowsItsThreeItemsUnderTheButton() throws Exception {
        launch(true, true);
        View button = activity.findViewById(R.id.openMenu);
        click(button);
        // A menu click must make the vibrator run for 10 ms.
        assertEquals(10, shadowOf(activity.getSystemService(android.os.Vibrator.class)).getMilliseconds());
        RecyclerView menu = popup().findViewById(R.id.recyclerView);
        waitFor(() -> menu.getChildCount() == 3);
        String[] items = {"删除补丁", "加入QQ群", "关于应用"};
        for (int i = 0; i < 3; i++) {
            assertEquals(items[i], ((TextView) menu.getChildAt(i).findViewById(R.id.textView)).getText().toString());
        }
        int[] at = new int[2];
        int[] shown = new int[2];
        button.getLocationInWindow(at);
        ((View) menu.getParent()).getLocationInWindow(shown);
        // The popup's top is placed at the button's bottom edge raised by 41 dp.
        assertEquals(at[1] + button.getHeight() - common.ConvertUtilsKt.dpToPx(41f), shown[1]);
    }

    @Test
    public void menuRowsArePaddedByPosition() throws Exception {
        launch(true, true);
        click(activity.findViewById(R.id.openMenu));
        RecyclerView menu = popup().findViewById(R.id.recyclerView);
        waitFor(() -> menu.getChildCount() == 3);
        int wide = common.ConvertUtilsKt.dpToPx(28f);
        int narrow = common.ConvertUtilsKt.dpToPx(14f);
        int[][] topBottom = {{wide, narrow}, {narrow, narrow}, {narrow, wide}};
        for (int i = 0; i < 3; i++) {
            TextView row = menu.getChildAt(i).findViewById(R.id.textView);
            assertEquals(wide, row.getPaddingLeft());
            assertEquals(topBottom[i][0], row.getPaddingTop());
            assertEquals(topBottom[i][1], row.getPaddingBottom());
        }
    }

    /**
     * Installs both patches, then taps row 1 again to deselect it, so delete must remove only row
     * 0's two files and keep row 1's.
     */
    @Test
    public void deleteRemovesTheSelectedPatchFiles() throws Exception {
        launch(true, true);
        selectPatch(0);
        selectPatch(1);
        install();
        selectPatch(1);
        openMenuItem(0);
        // A loading popup shows while the files are removed.
        assertEquals("删除中，请稍后...", popupText(R.id.loadText));
        waitForToast("删除成功");
        assertNull(popup());
        File dir = bundles("com.nexon.mdnf");
        assertFalse(new File(dir, "ui_icon_zh_1.npk").exists());
        assertFalse(new File(dir, "ui_icon_zh_2.npk").exists());
        assertInstalled(dir, "2/ui_text_zh.npk");
    }

    /**
     * Delete follows install's rules: with nothing selected it shows the same toast, and with the
     * useOurPlay switch on it asks for an app first and deletes under that app's nested plugin
     * path.
     */
    @Test
    public void deleteThroughOurPlayKeepsTheInstallRules() throws Exception {
        launch(true, true);
        openMenuItem(0);
        assertEquals("至少选择一个补丁", ShadowToast.getTextOfLatestToast());
        installApp("com.ourplay.cn", "OurPlay加速器");
        File dir = bundles("com.ourplay.cn/gameplugins/com.nexon.mdnf");
        assertTrue(dir.mkdirs());
        // An empty file is enough, since only its removal is checked.
        assertTrue(new File(dir, "ui_text_zh.npk").createNewFile());
        click(activity.findViewById(R.id.useOurPlay));
        selectPatch(1);
        openMenuItem(0);
        RecyclerView apps = popup().findViewById(R.id.recyclerView);
        // Only the one matching package is listed.
        waitFor(() -> apps.getChildCount() == 1);
        click(apps.getChildAt(0));
        waitForToast("删除成功");
        assertFalse(new File(dir, "ui_text_zh.npk").exists());
    }

    @Test
    public void qqGroupIntentIsStarted() throws Exception {
        launch(true, true);
        // Drops the earlier started activities, so the menu's intent is the next one read.
        shadowOf(activity.getApplication()).clearNextStartedActivities();
        openMenuItem(1);
        assertEquals("mqqopensdkapi", shadowOf(activity).getNextStartedActivity().getData().getScheme());
    }

    @Test
    public void qqGroupWithoutQqToasts() throws Exception {
        launch(true, true);
        // With this on, starting an intent that no activity resolves throws, so the app's
        // no-handler toast branch runs.
        shadowOf(activity.getApplication()).checkActivities(true);
        openMenuItem(1);
        assertEquals("未安装手Q或安装的版本不支持", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutDialogShowsAndEitherButtonClosesIt() throws Exception {
        launch(true, true);
        // Opens the dialog twice, closing it once with each button.
        for (int button : new int[]{R.id.lBtn, R.id.rBtn}) {
            openMenuItem(2);
            assertEquals("关于应用", popupText(R.id.titleTextView));
            assertTrue(popupText(R.id.contentTextView).startsWith("欢迎使用DNF小助手"));
            click(popup().findViewById(button));
            assertNull(popup());
        }
    }

    /**
     * Enqueued before launch, so this reply is served ahead of the "no update" one.
     */
    @Test
    public void updateCheckOffersTheNewVersion() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"appVersion\":\"1.5\",\"downloadUrl\":\"https://example.org/dnf.apk\","
                + "\"appUpdateContent\":\"修复问题\",\"appUpdate\":true}"));
        launch(true, true);
        waitFor(() -> popup() != null);
        // The version is shown with a "v" prefix.
        assertEquals("最新版本：v1.5", popupText(R.id.appVersionText));
        assertEquals("修复问题", popupText(R.id.appUpdateContentText));
        click(popup().findViewById(R.id.downloadBtn));
        // The download button opens the URL from the reply with ACTION_VIEW.
        Intent view = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.org/dnf.apk", view.getDataString());
    }

    @Test
    public void aFailedUpdateCheckToasts() throws Exception {
        // A body that is not JSON makes the parse throw, which must show the load error toast and
        // no update popup.
        server.enqueue(new MockResponse().setBody("<html>busy</html>"));
        launch(true, true);
        waitForToast("无法加载数据");
        assertNull(popup());
    }
}
