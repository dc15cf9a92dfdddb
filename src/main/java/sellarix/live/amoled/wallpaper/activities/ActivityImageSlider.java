/*
 * Shows the shared wallpaper list as swipeable full-screen pages. onCreate builds a ViewPager in
 * code and gives it an adapter that reads Constant.arrayList live and loads each page's image
 * through the application's Volley ImageLoader. It then jumps to the page the intent names.
 */
package sellarix.live.amoled.wallpaper.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.toolbox.NetworkImageView;

import sellarix.live.amoled.wallpaper.utilities.Constant;

/** The wallpapers of Constant.arrayList, one a page, opened at the POSITION_ID extra. */
public class ActivityImageSlider extends AppCompatActivity {
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        viewPager = new ViewPager(this);
        // Views keep their saved state only when they have an id, so the pager gets a fresh one.
        viewPager.setId(View.generateViewId());
        setContentView(viewPager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return Constant.arrayList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself, so a page matches its key only by
                // identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                NetworkImageView imageView = new NetworkImageView(ActivityImageSlider.this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setImageUrl(Constant.arrayList.get(position).imageUrl, MyApplication.getInstance().getImageLoader());
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // This must come after setAdapter, because ViewPager ignores a current item while it has
        // no adapter. With three wallpapers and POSITION_ID 2 it opens on the third, and a missing
        // extra opens the first.
        viewPager.setCurrentItem(getIntent().getIntExtra("POSITION_ID", 0));
    }
}
