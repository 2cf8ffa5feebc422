/*
 * Static wrappers that hand an Application, or a Context with a ConfigProvider, to the object
 * returned by a_2.a().
 */
package app.ads.config;

import android.app.Application;
import android.content.Context;

import com.mopub.common.tx.ag.c.a_2;

public class AdsHelper {

    public static void initAds(Application application) {
        a_2.a().a(application);
    }

    public static void loadAds(Context context, ConfigProvider configProvider) {
        a_2.a().a(context, configProvider);
    }

}
