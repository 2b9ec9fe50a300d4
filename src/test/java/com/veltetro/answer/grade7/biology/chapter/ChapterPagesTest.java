/*
 * Checks page rows two ways: the labels of a chapter opened from the start screen, in list order,
 * and one ItemsAdapter row whose image really arrives over HTTP from a local server.
 */
package com.veltetro.answer.grade7.biology.chapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.FrameLayout;

import com.sun.net.httpserver.HttpServer;
import com.veltetro.answer.grade7.biology.Device;
import com.veltetro.answer.grade7.biology.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ChapterPagesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Device.keepImagesLocal(context);
    }

    @Test
    public void aChapterOpenedFromTheStartScreenListsItsPagesInOrder() {
        // Position 1 opens Chapter1. Device.open makes the screen tall enough that every row is
        // laid out as a child.
        Activity chapter = Device.open(Device.launch(), 1);

        List<String> pages = new ArrayList<>(Device.rows(chapter));
        // Ads are removed, so the check covers only the page order, whatever the ad interval is.
        pages.removeIf(row -> row.startsWith("ad: "));

        assertEquals(Arrays.asList("3Aan", "4Aan", "5Aan", "6Aan", "7Aan",
                "blank", "blank", "blank", "blank", "blank", "blank"), pages);
    }

    @Test
    public void aPageRowShowsTheImageThatItsUrlServes() throws Exception {
        // A blank 40 by 60 image, encoded as PNG in memory, is the body that every request
        // receives.
        BufferedImage page = new BufferedImage(40, 60, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(page, "png", png);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/page.png", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream body = exchange.getResponseBody()) {
                png.writeTo(body);
            }
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/page.png";
            ItemsAdapter adapter = new ItemsAdapter(context, new ArrayList<>(Arrays.asList(new SubjectData(url, "1Aan"))));
            ItemsAdapter.ViewHolder row = adapter.createViewHolder(new FrameLayout(context), 0);
            adapter.bindViewHolder(row, 0);

            // Picasso downloads on its own thread and hands the result to the main looper. Each
            // round therefore sleeps in real time for the download and then idles the looper to
            // deliver it. After 100 rounds the assertions below report the failure.
            for (int i = 0; i < 100 && row.image.getDrawable() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            }

            assertEquals("1Aan", row.image.getContentDescription());
            assertNotNull(row.image.getDrawable());
            // A height of 60, the served image's height, shows that the drawable is the served
            // image.
            assertEquals(60, row.image.getDrawable().getIntrinsicHeight());
        } finally {
            // Stopping the server in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }
}
