/*
 * Drives the publishing flow end to end under Robolectric against a running backend. Tests open
 * the publish chooser from the main screen, then push the image post, video record, cutter and
 * video post screens and the label, address and goods pickers through their input checks and
 * results. Shared helper steps at the bottom open each screen, pick files in the album picker and
 * move the main looper's clock. The looper only runs queued work when idle() or clock() is called,
 * so tests call them between a tap and reading its effect. System properties set by a test feed
 * the picker folder, location and video duration, and tearDown clears them.
 */
package com.ixvazo.mall.publish;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvazo.mall.R;
import com.ixvazo.mall.bean.FindWorksBean;
import com.ixvazo.mall.net.UserManager;
import com.ixvazo.mall.testutil.Backend;
import com.ixvazo.mall.testutil.EndScreens;
import com.ixvazo.mall.testutil.Members;
import com.ixvazo.mall.testutil.Screens;
import com.ixvazo.mall.ui.MainActivity;
import com.ixvazo.mall.ui.find.publish.activity.AddShopActivity;
import com.ixvazo.mall.ui.find.publish.activity.ImgPublishActivity;
import com.ixvazo.mall.ui.find.publish.activity.SearchAddressActivity;
import com.ixvazo.mall.ui.find.publish.activity.SelectLabelActivity;
import com.ixvazo.mall.ui.find.publish.activity.VideoCutterActivity;
import com.ixvazo.mall.ui.find.publish.activity.VideoPublishActivity;
import com.ixvazo.mall.ui.find.publish.activity.VideoRecordActivity;
import com.ixvazo.mall.ui.mall.login.LoginActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Random;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publish: the chooser, image post, video record / cut / post, and the label, address and goods pickers. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {
    @Rule
    public final EndScreens endScreens = new EndScreens();

    /**
     * Set in setUp and used through shadowOf(app) to read the activity starts each screen records,
     * and for the cache directory that holds the generated files.
     */
    private Application app;

    @BeforeClass
    public static void backend() {
        // Runs once for the whole class, before any activity is built, so every test talks to the
        // same backend.
        Backend.start();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Members.clicksEnabled();
        // Granted up front so the camera, recording, storage and location checks in the screens
        // under test pass without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        // Each test that sets these properties leaves them behind, so they are cleared here to
        // keep one test's folder, location or duration from reaching the next.
        System.clearProperty("stub.matisse.dir");
        System.clearProperty("stub.amap.location");
        System.clearProperty("stub.video.duration");
        UserManager.logout();
    }

    @Test
    public void chooserOpensImageAndVideoPostsOnlyWhenLoggedIn() {
        // Logged out first so the image entry is expected to send the user to the login screen
        // rather than the post screen.
        UserManager.logout();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DialogFragment chooser = openChooser(main);
        Members.click(chooser.getDialog().findViewById(R.id.home_publish_img));
        assertEquals(LoginActivity.class.getName(), nextStarted());

        // After Members.fresh() the same tap is expected to open the image post screen, so from
        // here on a member counts as logged in.
        Members.fresh();
        // A new chooser is opened for each tap, and openChooser clears the recorded starts first,
        // so nextStarted sees only what this tap launched.
        Members.click(openChooser(main).getDialog().findViewById(R.id.home_publish_img));
        assertEquals(ImgPublishActivity.class.getName(), nextStarted());
        chooser = openChooser(main);
        Members.click(chooser.getDialog().findViewById(R.id.home_publish_video));
        idle();
        assertEquals(VideoRecordActivity.class.getName(), nextStarted());
        // The chooser is expected to have removed itself once it launched the record screen.
        assertFalse(chooser.isAdded());
    }

    @Test
    public void imagePostChecksInputCompressesUploadsAndShowsInMyWorks() throws Exception {
        Members.fresh();
        File dir = folder("imgs");
        // The small picture is dated five seconds back and the big one is dated now, so the big
        // one counts as newest.
        picture(new File(dir, "small.png"), 64, 64, 5000);
        picture(new File(dir, "big.png"), 1600, 900, 0); // newest: listed, picked and uploaded first
        System.setProperty("stub.matisse.dir", dir.getPath());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Members.click(openChooser(main).getDialog().findViewById(R.id.home_publish_img));
        ImgPublishActivity post = Screens.next(ImgPublishActivity.class);

        Members.click(post.findViewById(R.id.img_publish_commit));
        assertEquals("请填写标题或者内容哦", ShadowToast.getTextOfLatestToast());
        // The suffix is nanoTime mod 100000, at most five digits, so a title left by an earlier
        // run is unlikely to match this one.
        String title = "湖边" + System.nanoTime() % 100000;
        ((EditText) post.findViewById(R.id.img_publish_edit_title)).setText(title);
        Members.click(post.findViewById(R.id.img_publish_commit));
        // A title with no pictures is still refused, so the pictures below are needed.
        assertEquals("暂时不支持纯文字内容哦", ShadowToast.getTextOfLatestToast());

        // Lets the adapter lay out its cells so the add cell exists before it is tapped.
        idle();
        Members.click(post.findViewById(R.id.item_add_layout));
        pickAll(post, 2);
        // Three items after picking two pictures means the list keeps one item beyond the pictures
        // themselves.
        assertEquals(3, ((RecyclerView) post.findViewById(R.id.img_publish_rv)).getAdapter().getItemCount());
        Members.click(post.findViewById(R.id.img_publish_commit));
        // The post screen finishing is the sign that the upload and publish round trip completed.
        Backend.waitFor("published", () -> post.isFinishing());
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // The newest post is expected first on page 1 of my works, so index 0 is the one just
        // made.
        FindWorksBean works = Members.ok(Members.api().getMyWorksList(1).blockingFirst()).get(0);
        assertEquals(title, works.getTitle());
        // The cover is downloaded with a plain OkHttp client so its stored byte size can be
        // compared with the file on disk.
        long uploaded = new OkHttpClient().newCall(new Request.Builder().url(works.getCover_url()).build())
                .execute().body().bytes().length;
        // The big picture is the cover because it is the newest and is uploaded first.
        assertTrue("the big picture goes up compressed", uploaded < new File(dir, "big.png").length());
        // Switches to the user tab and waits for the new title to appear anywhere in the main
        // container.
        Members.click(main.findViewById(R.id.tab_user));
        View content = main.findViewById(R.id.activity_main_container);
        Backend.waitFor("my works", () -> Members.find(content, title) != null);
    }

    @Test
    public void recordNeedsThreeSecondsBeforeNextThenOpensTheCutter() {
        Members.fresh();
        VideoRecordActivity.startActivity(host());
        VideoRecordActivity rec = Screens.next(VideoRecordActivity.class);
        View next = rec.findViewById(R.id.tv_next_step);
        // The record button is driven by a raw touch down and up rather than a click, so tap() is
        // used here.
        tap(rec.findViewById(R.id.compose_record_btn));
        // After 2000 ms the recording is under three seconds, so next stays hidden; 1200 ms more
        // makes 3200 ms, which passes the three-second mark and shows it.
        clock(2000);
        assertEquals(View.GONE, next.getVisibility());
        clock(1200);
        assertEquals(View.VISIBLE, next.getVisibility());

        Members.click(next);
        // The cutter is started from delayed main-looper work, so each poll moves the clock 100 ms
        // until a start is recorded.
        Backend.waitFor("cutter", () -> {
            clock(100);
            return shadowOf(app).peekNextStartedActivity() != null;
        });
        VideoCutterActivity cut = Screens.next(VideoCutterActivity.class);
        Backend.waitFor("video loaded", () -> cut.findViewById(R.id.btn_next).getVisibility() == View.VISIBLE);
        // About 3.2 s of recording is expected to show as a duration ending in 3s.
        assertTrue(((TextView) cut.findViewById(R.id.tv_choose_duration)).getText().toString().endsWith("3s"));
        Members.click(cut.findViewById(R.id.btn_next));
        Intent post = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoPublishActivity.class.getName(), post.getComponent().getClassName());
        // The cover path handed to the post screen must name a file that really exists.
        assertTrue(new File(post.getStringExtra("videoCover")).exists());
    }

    @Test
    public void cutterRejectsClipsUnderThreeSecondsAndMakesACoverForLongerOnes() throws Exception {
        Members.fresh();
        File dir = folder("album");
        // 2048 zero bytes give the picker one file to list; the length the cutter reads comes from
        // stub.video.duration set below.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "clip.mp4"))) {
            out.write(new byte[2048]);
        }
        System.setProperty("stub.matisse.dir", dir.getPath());
        VideoRecordActivity.startActivity(host());
        VideoRecordActivity rec = Screens.next(VideoRecordActivity.class);

        // 2000 ms is under the three-second minimum, so next is refused with a toast and no screen
        // is started.
        System.setProperty("stub.video.duration", "2000");
        VideoCutterActivity cut = cutterFromAlbum(rec);
        Members.click(cut.findViewById(R.id.btn_next));
        assertEquals("选择的视频长度必须大于等于3秒哦", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).peekNextStartedActivity());

        // 8000 ms passes the check; each poll moves the clock 200 ms until the post screen start
        // is recorded.
        System.setProperty("stub.video.duration", "8000");
        VideoCutterActivity cut2 = cutterFromAlbum(rec);
        Members.click(cut2.findViewById(R.id.btn_next));
        Backend.waitFor("post screen", () -> {
            clock(200);
            return shadowOf(app).peekNextStartedActivity() != null;
        });
        Intent post = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoPublishActivity.class.getName(), post.getComponent().getClassName());
        assertTrue(new File(post.getStringExtra("videoPath")).exists());
        assertTrue(new File(post.getStringExtra("videoCover")).exists());
        // The cutter closes itself once it has handed the clip and cover on.
        assertTrue(cut2.isFinishing());
    }

    @Test
    public void videoPostChecksInputUploadsCoverAndVideoAndPublishes() throws Exception {
        Members.fresh();
        File dir = folder("cover");
        // The video and thumbnail sit in the parent folder, so the picker folder holds only
        // cover.png, which matches the single file pickAll expects.
        File video = new File(dir.getParentFile(), "v" + System.nanoTime() + ".mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[30000]);
        }
        File thumb = new File(dir.getParentFile(), "thumb" + System.nanoTime() + ".png");
        picture(thumb, 90, 160, 0);
        picture(new File(dir, "cover.png"), 90, 160, 0);
        System.setProperty("stub.matisse.dir", dir.getPath());
        // The same thumbnail path is passed as both of the last two arguments.
        VideoPublishActivity.startActivity(host(), video.getPath(), thumb.getPath(), thumb.getPath());
        VideoPublishActivity post = Screens.next(VideoPublishActivity.class);

        Members.click(post.findViewById(R.id.img_publish_commit));
        assertEquals("请填写标题或者内容哦", ShadowToast.getTextOfLatestToast());
        ((EditText) post.findViewById(R.id.img_publish_edit_content)).setText("视频正文");
        // Cancel is tapped before committing, and the commit then asks for a cover, so after
        // cancel no cover counts as chosen.
        Members.click(post.findViewById(R.id.img_publish_cancel));
        Members.click(post.findViewById(R.id.img_publish_commit));
        assertEquals("请选择封面图片哦", ShadowToast.getTextOfLatestToast());

        Members.click(post.findViewById(R.id.img_publish_add_layout));
        // Picks cover.png as the new cover.
        pickAll(post, 1);
        Members.click(post.findViewById(R.id.img_publish_commit));
        Backend.waitFor("published", () -> post.isFinishing());
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        FindWorksBean works = Members.ok(Members.api().getMyWorksList(1).blockingFirst()).get(0);
        // A video post is expected to be stored with works type 2.
        assertEquals(2, works.getWorks_type());
        // The cover URL is expected to point at the server's /files/ path, meaning the cover was
        // uploaded.
        assertTrue(works.getCover_url().contains("/files/"));
    }

    @Test
    public void labelsComeFromTheTagListOrAreTypedUpToFiveWithoutRepeats() {
        Members.fresh();
        ImgPublishActivity post = imagePostScreen();
        View labels = post.findViewById(R.id.img_publish_label_rv);

        SelectLabelActivity pick = openLabels(post);
        // Completing with nothing picked returns no label, so the label row stays hidden.
        Members.click(pick.findViewById(R.id.select_label_complete));
        Members.returnResult(post, pick);
        assertEquals(View.GONE, labels.getVisibility());

        pick = openLabels(post);
        View list = pick.findViewById(R.id.select_label_fragment);
        // Waits for the tag list to load from the server before tapping one of its rows.
        Backend.waitFor("tags", () -> Members.find(list, "旅行") != null);
        assertTrue(Screens.texts(list).contains("推荐标签"));
        Members.tapRow(list, "旅行");
        Members.returnResult(post, pick);
        // a label already chosen is refused, picked or typed, and the screen stays open
        pick = openLabels(post);
        View again = pick.findViewById(R.id.select_label_fragment);
        Backend.waitFor("tags", () -> Members.find(again, "旅行") != null);
        // Reset so the assertion below can only see a toast raised by this tap.
        ShadowToast.reset();
        Members.tapRow(again, "旅行");
        assertEquals(SelectLabelActivity.REPEAT_TIP, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        ((EditText) pick.findViewById(R.id.select_label_edit)).setText("旅行");
        Members.click(pick.findViewById(R.id.select_label_complete));
        assertEquals(SelectLabelActivity.REPEAT_TIP, ShadowToast.getTextOfLatestToast());
        // A refused label keeps the picker open instead of finishing it.
        assertFalse(pick.isFinishing());
        ((EditText) pick.findViewById(R.id.select_label_edit)).setText("标签1");
        Members.click(pick.findViewById(R.id.select_label_complete));
        Members.returnResult(post, pick);
        // Adds labels 2 to 4, bringing the total to five together with the tapped tag and label 1.
        for (int i = 2; i <= 4; i++) {
            pick = openLabels(post);
            ((EditText) pick.findViewById(R.id.select_label_edit)).setText("标签" + i);
            Members.click(pick.findViewById(R.id.select_label_complete));
            Members.returnResult(post, pick);
        }
        idle();
        // Labels are shown in the order they were added.
        assertEquals(java.util.Arrays.asList("旅行", "标签1", "标签2", "标签3", "标签4"), Screens.texts(labels));

        // With five labels a sixth tap is refused with a toast, and no picker screen is started.
        Members.click(post.findViewById(R.id.img_publish_select_label));
        assertEquals("最多选择5个标签哦", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).peekNextStartedActivity());
    }

    @Test
    public void addressIsFoundNearbyOrByKeywordAndCanBeCleared() {
        Members.fresh();
        ImgPublishActivity post = imagePostScreen();
        TextView address = post.findViewById(R.id.img_publish_address);

        // With a location fix set, the search screen is expected to list nearby places first.
        System.setProperty("stub.amap.location", "31.2304,121.4737,上海市,上海市黄浦区人民大道200号");
        SearchAddressActivity search = openAddress(post);
        Backend.waitFor("nearby places", () -> Members.find(search.getWindow().getDecorView(), "人民广场") != null);
        ((EditText) search.findViewById(R.id.search_address_edit)).setText("外滩");
        View list = search.findViewById(R.id.search_address_framlayout);
        // Typing a keyword replaces the nearby list: the keyword hit must appear and the nearby
        // entry must be gone.
        Backend.waitFor("keyword hits", () -> Members.find(list, "外滩观景平台") != null && Members.find(list, "人民广场") == null);
        Members.tapRow(list, "外滩观景平台");
        Members.returnResult(post, search);
        assertEquals("外滩观景平台", address.getText().toString());

        SearchAddressActivity again = openAddress(post);
        // On reopening, the marker view search_address_red_hook is expected to be hidden.
        assertEquals(View.GONE, again.findViewById(R.id.search_address_red_hook).getVisibility());
        // Choosing no address returns a result that puts the placeholder text back in the address
        // field.
        Members.click(again.findViewById(R.id.search_address_no_select));
        Members.returnResult(post, again);
        assertEquals("你在哪里", address.getText().toString());

        // no location fix: an empty list until a keyword is typed, which searches all cities
        System.clearProperty("stub.amap.location");
        SearchAddressActivity noFix = openAddress(post);
        View list2 = noFix.findViewById(R.id.search_address_framlayout);
        Backend.waitFor("empty hint", () -> Members.find(list2, "请点击上方搜索相应地址哦") != null);
        ((EditText) noFix.findViewById(R.id.search_address_edit)).setText("广州塔");
        Backend.waitFor("hit without city", () -> Members.find(list2, "广州塔") != null);
    }

    @Test
    public void goodsAreSearchedByKeywordWithoutRepeatsUpToThree() {
        Members.login("13800000003"); // a PLUS member: only they may add goods
        ImgPublishActivity post = imagePostScreen();
        ViewGroup added = post.findViewById(R.id.img_publish_shop_ll);
        // The goods entry is visible only for this member.
        assertEquals(View.VISIBLE, post.findViewById(R.id.img_publish_select_shop).getVisibility());

        AddShopActivity shop = openGoods(post);
        ((SmartRefreshLayout) shop.findViewById(R.id.refreshLayout)).autoRefresh();
        clock(1000);
        assertEquals("请输入内容然后点击搜索哦", ShadowToast.getTextOfLatestToast());
        addGoods(post, shop, "龙井");
        assertEquals(1, added.getChildCount());

        AddShopActivity repeat = openGoods(post);
        search(repeat, "龙井");
        // A goods item already added is refused with a toast and the screen stays open.
        Members.tapRow(repeat.findViewById(R.id.add_shop_framelayout), "龙井");
        assertEquals("已经添加了这个商品哦", ShadowToast.getTextOfLatestToast());
        assertFalse(repeat.isFinishing());
        // Leaving with back returns nothing, which the count of three below confirms.
        Members.click(repeat.findViewById(R.id.add_shop_back));
        Members.returnResult(post, repeat);

        addGoods(post, openGoods(post), "火腿");
        addGoods(post, openGoods(post), "面膜");
        assertEquals(3, added.getChildCount());
        // With three goods added a fourth tap is refused, and no screen is started.
        Members.click(post.findViewById(R.id.img_publish_select_shop));
        assertEquals("最多可添加3个商品哦", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).peekNextStartedActivity());
    }

    // ------------------------------------------------------------------ steps

    private DialogFragment openChooser(MainActivity main) {
        // Clears earlier starts so a later nextStarted reads only the activity this chooser
        // launches.
        shadowOf(app).clearNextStartedActivities();
        Members.click(main.findViewById(R.id.tab_publish));
        idle();
        // The chooser is looked up by the tag it is shown under; the assertion fails if it is not
        // showing.
        DialogFragment chooser = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("");
        assertTrue(chooser.getDialog().isShowing());
        return chooser;
    }

    private String nextStarted() {
        // Runs pending work first so a start queued by the tap is recorded; returns null when
        // nothing was started.
        idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private ImgPublishActivity imagePostScreen() {
        ImgPublishActivity.startActivity(host());
        ImgPublishActivity post = Screens.next(ImgPublishActivity.class);
        // Lets the new screen finish its queued setup work before the test touches it.
        idle();
        return post;
    }

    private SelectLabelActivity openLabels(ImgPublishActivity post) {
        Members.click(post.findViewById(R.id.img_publish_select_label));
        return Screens.next(SelectLabelActivity.class);
    }

    private SearchAddressActivity openAddress(ImgPublishActivity post) {
        Members.click(post.findViewById(R.id.img_publish_select_address));
        // Runs queued work so the search screen start is recorded before Screens.next looks for
        // it.
        idle();
        return Screens.next(SearchAddressActivity.class);
    }

    private AddShopActivity openGoods(ImgPublishActivity post) {
        Members.click(post.findViewById(R.id.img_publish_select_shop));
        AddShopActivity shop = Screens.next(AddShopActivity.class);
        idle();
        return shop;
    }

    private void search(AddShopActivity shop, String keyword) {
        ((EditText) shop.findViewById(R.id.add_shop_edit)).setText(keyword);
        Members.click(shop.findViewById(R.id.add_shop_search));
        View list = shop.findViewById(R.id.add_shop_framelayout);
        // Waits until a row with the keyword text appears in the results list.
        Backend.waitFor("goods " + keyword, () -> Members.find(list, keyword) != null);
    }

    private void addGoods(ImgPublishActivity post, AddShopActivity shop, String keyword) {
        search(shop, keyword);
        Members.tapRow(shop.findViewById(R.id.add_shop_framelayout), keyword);
        Members.returnResult(post, shop);
        // Checks that the returned goods item shows its keyword in the post screen's goods area.
        assertTrue(Screens.texts(post.findViewById(R.id.img_publish_shop_ll)).toString().contains(keyword));
    }

    private VideoCutterActivity cutterFromAlbum(VideoRecordActivity rec) {
        // Opens the album picker from the record screen; the one picked file is expected to open
        // the cutter, and the cutter's next button shows once the video has loaded.
        Members.click(rec.findViewById(R.id.text_take_photo));
        idle();
        pickAll(rec, 1);
        VideoCutterActivity cut = Screens.next(VideoCutterActivity.class);
        Backend.waitFor("video loaded", () -> cut.findViewById(R.id.btn_next).getVisibility() == View.VISIBLE);
        return cut;
    }

    /** In the picker the caller opened: picks every listed file, confirms, and returns the result. */
    private void pickAll(Activity caller, int files) {
        MatisseActivity picker = Screens.next(MatisseActivity.class);
        // A one-slot array holds the grid so the lambda, which needs an effectively final
        // variable, can hand it out.
        final RecyclerView[] grid = new RecyclerView[1];
        Backend.waitFor("picker grid", () -> {
            grid[0] = Screens.filledList(picker.getWindow().getDecorView());
            // Waits until every adapter item is bound as a child, so all cells can be clicked, and
            // until the cells other than the one labelled 拍照 number exactly files.
            return grid[0] != null && grid[0].getChildCount() == grid[0].getAdapter().getItemCount()
                    && grid[0].getChildCount() - (Members.find(grid[0], "拍照") == null ? 0 : 1) == files;
        });
        for (int i = 0; i < grid[0].getChildCount(); i++) {
            View cell = grid[0].getChildAt(i);
            // The 拍照 cell is skipped so that only file cells get picked.
            if (Members.find(cell, "拍照") == null) {
                Members.click(cell);
            }
        }
        // Confirms through the button found by the text 确定(, then passes the picker's result back
        // to the caller.
        Members.click(Members.find(picker.getWindow().getDecorView(), "确定("));
        Members.returnResult(caller, picker);
    }

    /** An activity of the app's to start screens from, as the program does. */
    private Activity host() {
        // A plain Activity is built and set up so there is a running activity context to start
        // screens from.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        // Sends a down at time t and an up 50 ms later, both at (5, 5) inside the view, forming
        // one short tap.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    private static void idle() {
        // Runs every task already queued on the main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clock(long ms) {
        // Moves the main looper's clock forward by ms and runs every task that falls due, so
        // delayed timers fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private File folder(String name) {
        // The nanoTime suffix gives each call its own folder, so files from other tests or earlier
        // runs do not show up in the picker.
        File dir = new File(app.getCacheDir(), name + System.nanoTime());
        dir.mkdirs();
        return dir;
    }

    /** A real PNG file; with noise it does not pack small, so a big one is over Luban's 400 KB threshold. */
    private static void picture(File file, int w, int h, long ageMs) throws Exception {
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        // The fixed seed 7 draws the same pixels on every run, so file sizes are repeatable.
        Random random = new Random(7);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // nextInt(0xFFFFFF) gives colours from 0 to 0xFFFFFE; a 1600 x 900 image is
                // 1,440,000 such pixels.
                image.setRGB(x, y, random.nextInt(0xFFFFFF));
            }
        }
        ImageIO.write(image, "png", file);
        // The file is dated ageMs before now: age 0 makes it the newest, and 5000 makes it five
        // seconds older.
        file.setLastModified(System.currentTimeMillis() - ageMs);
    }
}
