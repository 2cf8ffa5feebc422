/*
 * Supplies the LaunchConfig that AdsHelper.loadAds passes on together with its Context.
 */
package app.ads.config;

public interface ConfigProvider {

    LaunchConfig getConfig();
}
