/*
 * Function that fills an input value into a stored base URL. A null value returns the base URL
 * unchanged. Otherwise, when host restriction is on and the host matches no suffix, the URL is
 * returned unchanged too. Else each occurrence of the configured token is replaced by the value,
 * and if a parameter name is configured and missing or empty in the URL, it is appended with the
 * value.
 */
package ads.internal.glue;

import android.net.Uri;
import android.text.TextUtils;

public final class UrlRewriter implements Function {
    public final String baseUrl;

    public UrlRewriter(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public final Object apply(Object input) {
        String url = this.baseUrl;
        String value = (String) input;
        Setting<SettingValue> defaultSetting = Settings.defaultSetting;
        if (value != null) {
            checkHost: {
                // When restricted, only URLs whose host ends with one of the suffixes are rewritten.
                if (UrlSettings.restrictToHosts.getValue().booleanValue()) {
                    String[] suffixes = {"=", "=", "="};
                    String host = Uri.parse(url).getHost();
                    for (int i = 0; i < 3; i++) {
                        if (host.endsWith(suffixes[i])) {
                            // Leaving the labelled block skips the early return and goes on to
                            // rewriting.
                            break checkHost;
                        }
                    }
                    return url;
                }
            }
            String token = UrlSettings.replacementToken.getValue();
            String parameterName = UrlSettings.queryParameterName.getValue();
            if (!TextUtils.isEmpty(token)) {
                // String.replace substitutes every occurrence; e.g. token "{id}" and value "42"
                // turn "/a/{id}/b/{id}" into "/a/42/b/42".
                url = url.replace(token, value);
            }
            if (!TextUtils.isEmpty(parameterName)) {
                Uri uri = Uri.parse(url);
                // A parameter that already has a non-empty value is left alone, so the value is
                // not added a second time.
                if (TextUtils.isEmpty(uri.getQueryParameter(parameterName))) {
                    return uri.buildUpon().appendQueryParameter(parameterName, value).toString();
                }
            }
        }
        return url;
    }
}
