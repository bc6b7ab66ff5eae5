package com.example.guide.model.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.ImageView;

import com.example.guide.R;
import com.example.guide.camera.StillCamera;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.EnumMap;
import java.util.Map;

/**
 * QR scan screen: reads the QR code in the camera's picture, beeps and opens the guide record
 * for the decoded text on SearchResultActivity, then closes. A picture without a code leaves the
 * screen open until it is closed.
 */
public class MipcaActivityCapture extends BaseActivity {

	private ImageView previewImage;
	private MediaPlayer mediaPlayer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mipca_activity_capture);
		previewImage = (ImageView) findViewById(R.id.preview_view);
		findViewById(R.id.capture_close).setOnClickListener(new MipcaCloseClickListener(this));
		// The beep is prepared before decoding, because a successful decode plays it at once.
		initBeepSound();
		// The picture comes from the launching intent. With no picture the preview stays empty and
		// nothing is decoded.
		Bitmap picture = StillCamera.takePicture(getIntent());
		if (picture != null) {
			previewImage.setImageBitmap(picture);
			String result = decode(picture);
			if (result != null) {
				handleDecode(result);
			}
		}
	}

	/**
	 * The beep is prepared once and rewound after each play; without a player (no audio) the
	 * scan goes on silently.
	 */
	private void initBeepSound() {
		mediaPlayer = MediaPlayer.create(this, R.raw.mipca_beep);
		if (mediaPlayer != null) {
			mediaPlayer.setOnCompletionListener(new MipcaBeepCompletionListener(this));
		}
	}

	/**
	 * Returns the text of the QR code in the picture, or null when none is found.
	 */
	private String decode(Bitmap picture) {
		int width = picture.getWidth();
		int height = picture.getHeight();
		// One ARGB int per pixel: a 640 x 480 picture takes 307200 ints.
		int[] pixels = new int[width * height];
		picture.getPixels(pixels, 0, width, 0, 0, width, height);
		BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
		Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
		// The QR text is decoded as UTF-8.
		hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
		try {
			return new QRCodeReader().decode(bitmap, hints).getText();
		} catch (ReaderException e) {
			return null;
		}
	}

	private void handleDecode(String result) {
		if (mediaPlayer != null) {
			mediaPlayer.start();
		}
		Intent intent = new Intent(this, SearchResultActivity.class);
		intent.putExtra("result", result);
		startActivity(intent);
		// Finishing keeps back on the result screen from returning to this scan.
		finish();
	}
}
