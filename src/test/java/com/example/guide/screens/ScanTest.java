/*
 * Checks the QR scan flow for guide certificates. A code is written to a temporary PNG, and the
 * capture screen reads it as its still picture and starts the search result screen with the
 * decoded text. The result screen then shows the guide's card, or it closes with a toast when no
 * guide matches. Native graphics mode is set for the whole class so the QR bitmap has real pixels
 * to encode and decode.
 */
package com.example.guide.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.example.guide.AppTest;
import com.example.guide.R;
import com.example.guide.camera.StillCamera;
import com.example.guide.model.activity.MipcaActivityCapture;
import com.example.guide.model.activity.SearchResultActivity;
import com.example.guide.util.QrCodeUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTest extends AppTest {

    private static String text(SearchResultActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The scan screen as the trip page opens it, its camera looking at a QR code of this text. */
    private static Intent scan(String qr) throws Exception {
        File picture = File.createTempFile("scan", ".png");
        // The file is only marked for deletion at exit, because the capture screen still reads it
        // by path after this point.
        picture.deleteOnExit();
        try (OutputStream out = new FileOutputStream(picture)) {
            // PNG is lossless, so the quality argument of 100 is ignored and the code decodes
            // exactly.
            QrCodeUtils.generateQrCode(qr).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MipcaActivityCapture capture = Robolectric.buildActivity(MipcaActivityCapture.class,
                new Intent().putExtra(StillCamera.EXTRA_PICTURE, picture.getPath())).setup().get();
        // The capture screen finishing during setup shows that it decoded the picture straight
        // away.
        assertTrue(capture.isFinishing());
        return shadowOf(capture).getNextStartedActivity();
    }

    @Test
    public void aScannedCertificateShowsTheGuidesCard() throws Exception {
        login();
        Intent next = scan("guide-cert:D-1101-026318");
        assertEquals(SearchResultActivity.class.getName(), next.getComponent().getClassName());
        // The decoded text is passed on unchanged under the result key.
        assertEquals("guide-cert:D-1101-026318", next.getStringExtra("result"));

        SearchResultActivity screen = Robolectric.buildActivity(SearchResultActivity.class, next).setup().get();
        await(() -> text(screen, R.id.search_guide_name).length() > 0);
        assertEquals("王丽", text(screen, R.id.search_guide_name));
        assertEquals("D-1101-026318 中级 英语 北京青年旅行社 2022.01.01-2027.12.31", text(screen, R.id.guide_bianhao)
                + " " + text(screen, R.id.guide_level) + " " + text(screen, R.id.guide_language) + " "
                + text(screen, R.id.guide_company) + " " + text(screen, R.id.time_content));
        // The scanned guide is the one logged in, so the outing button is offered.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bottom_search).getVisibility());
    }

    @Test
    public void aCodeOfNoGuideIsToldAndTheCardCloses() throws Exception {
        login();
        SearchResultActivity screen = Robolectric.buildActivity(SearchResultActivity.class,
                scan("guide-cert:D-0000-000000")).setup().get();
        // The screen is expected to close once the service finds no guide for this certificate
        // number.
        await(screen::isFinishing);
        assertEquals("没有找到二维码对应的导游帐号", ShadowToast.getTextOfLatestToast());
    }
}
