/*
 * Shows a list of other apps fetched from a remote API. onCreate builds the API service, sets up a
 * toolbar with an up button and gives the recycler view a vertical linear layout. It then starts
 * one asynchronous request, and a successful reply supplies the adapter.
 */
package sellarix.live.amoled.wallpaper.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sellarix.live.amoled.wallpaper.R;

import unnamed.ApiClient;
import unnamed.ApiService;
import unnamed.MoreAppsAdapter;
import unnamed.MoreAppsResponse;

public class MoreActivity extends AppCompatActivity {
    public ApiService apiService;
    public RecyclerView recyclerView;
    public Toolbar toolbar;

    /**
     * Requires apiService from onCreate. enqueue runs the call off the main thread, and on Android
     * Retrofit delivers the callbacks on the main thread, so the adapter is set on the UI thread.
     * Any exception thrown while enqueueing is swallowed.
     */
    public final void loadMoreApps() {
        try {
            this.apiService.getMoreApps().enqueue(new Callback<MoreAppsResponse>() {
                @Override
                public void onResponse(Call<MoreAppsResponse> call, Response<MoreAppsResponse> response) {
                    // The adapter is set only when a body came and its status is 1. An error reply
                    // or any other status leaves the list empty.
                    if (response.body() != null && response.body().getStatus().intValue() == 1) {
                        MoreAppsAdapter adapter = new MoreAppsAdapter(MoreActivity.this, response.body().getApps());
                        MoreActivity.this.recyclerView.setAdapter(adapter);
                    }
                }

                @Override
                public void onFailure(Call<MoreAppsResponse> call, Throwable throwable) {
                    // A network failure leaves the list empty, with nothing shown to the user.
                    StringBuilder sb = new StringBuilder();
                    sb.append("response===");
                    sb.append(throwable);
                    sb.append(call);
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_more);
        this.apiService = ApiClient.getClient().create(ApiService.class);
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("More Apps");
        }
        this.recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Called last, after the recycler view has its layout manager, so the reply sets an
        // adapter on a ready view.
        loadMoreApps();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up arrow acts as back and closes this screen.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }


}
