/*
 * Holds seven values (title, subtitle, position, url, code, an Activity class and a tag) as public
 * fields with matching getters. The nested Builder collects the same values through chained
 * setters, and build passes them to the full constructor. Any value not set keeps Java's default,
 * which is null for references and 0 for ints.
 */
package app.ads.config;

import android.app.Activity;

public class LaunchConfig {

    public String title;

    public String subtitle;

    public int position;

    public String url;

    public int code;

    public Class<? extends Activity> activityClass;

    public String tag;

    /**
     * Leaves every field at its default, for callers that assign the public fields directly.
     */
    public LaunchConfig() {

    }

    /**
     * Parameters come subtitle first and then title, unlike the field order; build relies on this
     * order, so reordering them here needs the same change in build.
     */
    public LaunchConfig(String subtitle, String title, int position, String url, int code, Class<? extends Activity> activityClass, String tag) {
        this.subtitle = subtitle;
        this.title = title;
        this.position = position;
        this.url = url;
        this.code = code;
        this.activityClass = activityClass;
        this.tag = tag;
    }

    public Class<? extends Activity> getActivityClass() {
        return activityClass;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public int getPosition() {
        return position;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getCode() {
        return code;
    }

    public String getUrl() {
        return url;
    }

    public static class Builder {

        public String subtitle;

        public String title;

        public int position;

        public Class<? extends Activity> activityClass;

        public int code;

        public String url;

        public String tag;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setPosition(int position) {
            this.position = position;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setActivityClass(Class<? extends Activity> activity) {
            this.activityClass = activity;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setCode(int code) {
            this.code = code;
            return this;
        }

        /**
         * Each call makes a new LaunchConfig from the Builder's current values, so one Builder can
         * yield several configs, with changes between calls.
         */
        public LaunchConfig build() {
            return new LaunchConfig(subtitle, title, position, url, code, activityClass, tag);
        }
    }

}
