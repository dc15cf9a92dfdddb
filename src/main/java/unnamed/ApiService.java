/*
 * Declares the one GET that fetches the more apps list as a MoreAppsResponse.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ApiService {
    @GET("api.php?action=get_more_apps")
    Call<MoreAppsResponse> getMoreApps();
}
