/*
 * Shows a full-screen, swipeable gallery of the images named in the launching intent. onCreate
 * builds one zoomable PhotoView for each entry of the "urls" string array and gives each one tap,
 * outside-tap and long-press handlers. It then hands the whole list to PhotoPagerAdapter and opens
 * the pager at the "index" extra. onResume checks a "home" flag kept through FileUtils and, when
 * it reads "0", clears it and calls YzToken.getToken.
 */
package qd.eiboran.com.mqtt.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.OnOutsidePhotoTapListener;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.adapter.BasePagerAdapter;
import qd.eiboran.com.mqtt.util.FileUtils;
import qd.eiboran.com.mqtt.util.ImgDonwloads;
import qd.eiboran.com.mqtt.util.StatusBarUtils;
import qd.eiboran.com.mqtt.util.YzToken;

public class PhotoViewActivity extends AppCompatActivity{
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView adds the content, so this
        // call must stay ahead of it.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        StatusBarUtils.fullScreen(this);
        setContentView(R.layout.activity_photo_view);

        // Declared final so the anonymous long-click listeners created in the loop can read it.
        final String[] urls = getIntent().getStringArrayExtra("urls");
        int currentIndex = getIntent().getIntExtra("index", 0);

        ViewPager viewPager = findViewById(R.id.viewpager_photo);
        List<PhotoView> photoViews = new ArrayList<>();
        for (int i = 0; i < urls.length; i++) {
            PhotoView photoView = new PhotoView(this);
            // The literal "examples" selects a bundled mipmap instead of a Glide load.
            if(urls[i].equals("examples")){
                photoView.setImageResource(R.mipmap.icon_edit_store_examples);
            }else{
                Glide.with(this).load(urls[i]).into(photoView);
            }
            // A tap on the image and a tap outside it both close the viewer through onBackPressed.
            photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
                @Override
                public void onPhotoTap(ImageView view, float x, float y) {
                    onBackPressed();
                }
            });
            photoView.setOnOutsidePhotoTapListener(new OnOutsidePhotoTapListener() {
                @Override
                public void onOutsidePhotoTap(ImageView imageView) {
                    onBackPressed();
                }
            });
            // A final copy of the loop index, which the anonymous listener needs in order to
            // capture it. Each listener keeps the index of its own page.
            final int finalI = i;
            photoView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    String url=urls[finalI];
                    // The entry is passed as it stands, so for the "examples" page this is the
                    // literal string "examples".
                    ImgDonwloads.downloadImg(PhotoViewActivity.this,url);
                    return true;
                }
            });
            photoViews.add(photoView);
        }
        viewPager.setAdapter(new PhotoPagerAdapter(photoViews));
        // Called after setAdapter so that the requested page exists. When the extra is missing,
        // the default of 0 opens the first image.
        viewPager.setCurrentItem(currentIndex);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is reset to an empty string before the token call, so the call runs once each
        // time the flag is set to "0".
        if ("0".equals(FileUtils.getString("home", MyApplication.context()))) {
            FileUtils.putString("home", "", MyApplication.context());
            new YzToken().getToken(this);
        }
    }

    private class PhotoPagerAdapter extends BasePagerAdapter<PhotoView> {
        public PhotoPagerAdapter(List<PhotoView> models) {
            super(models);
        }
    }
}
