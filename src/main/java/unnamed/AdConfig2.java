package unnamed;

import com.zaltatro.house.ads.model.PosAds;

import java.util.List;

public class AdConfig2 {
    public static List<PosAds> posAds;
}
