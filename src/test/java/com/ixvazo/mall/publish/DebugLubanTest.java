package com.ixvazo.mall.publish;

import android.graphics.Bitmap;
import com.ixvazo.mall.testutil.Backend;
import com.ixvazo.mall.testutil.Members;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DebugLubanTest {
    @org.junit.BeforeClass
    public static void b() { Backend.start(); }
    @Test
    public void debug() throws Exception {
        Members.fresh();
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "big.png");
        int w = 1600, h = 900;
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Random random = new Random(7);
        int[] row = new int[w];
        for (int y = 0; y < h; y++) { for (int x = 0; x < w; x++) row[x] = 0xFF000000 | random.nextInt(0xFFFFFF); b.setPixels(row, 0, w, 0, y, w, 1); }
        try (FileOutputStream out = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
        System.out.println("DEBUG size " + f.length());
        try {
            java.util.List<File> l = top.zibin.luban.Luban.with(RuntimeEnvironment.getApplication()).load(f.getPath()).ignoreBy(400).get();
            System.out.println("DEBUG luban " + l + " " + l.get(0).length());
            okhttp3.RequestBody rb = okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/png"), l.get(0));
            okhttp3.MultipartBody.Part p = okhttp3.MultipartBody.Part.createFormData("image", l.get(0).getName(), rb);
            Object r = Members.api().uploadImage(p).blockingFirst();
            System.out.println("DEBUG upload " + ((base.net.NetResponse) r).getCode() + " " + ((base.net.NetResponse) r).getData());
        } catch (Throwable t) {
            System.out.println("DEBUG error " + t);
            t.printStackTrace(System.out);
        }
    }
}
