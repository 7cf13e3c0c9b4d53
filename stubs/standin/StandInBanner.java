// Stand-in (stubs/) shared by the ad SDK banners: a solid-colour view, width x height dp (width < 0: full).
package standin;

import android.content.Context;
import android.view.View;

public class StandInBanner extends View {
    protected int width;
    protected int height;

    protected StandInBanner(Context context, int color) {
        super(context);
        setBackgroundColor(color);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(width < 0 ? MeasureSpec.getSize(widthSpec) : Math.round(width * density),
                Math.round(height * density));
    }
}
