/*
 * Searches wallpapers by keyword and shows them in a three-column grid, paging in more when the
 * grid is scrolled to its end. A search starts from the keyboard search action, a tapped history
 * entry, or a "tags" extra on the host intent. searchFromInput and searchInitialTags save the term
 * to history, clear the list and, after a delay, call fetchSearchResults, which loads from offset
 * 0. Scrolling to the end calls loadMoreResults, which leads to fetchMoreResults with the stored
 * offset, and canLoadMore blocks paging while a request is in flight.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.google.android.material.snackbar.Snackbar;

import sellarix.live.amoled.wallpaper.R;
import sellarix.live.amoled.wallpaper.activities.ActivityImageSlider;
import sellarix.live.amoled.wallpaper.activities.MainActivity;
import sellarix.live.amoled.wallpaper.activities.MyApplication;
import sellarix.live.amoled.wallpaper.adapters.AdapterSearch;
import sellarix.live.amoled.wallpaper.utilities.Constant;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WallpaperSearchFragment extends Fragment {

    /**
     * Keyword from the host intent's "tags" extra; it is set only when that extra exists.
     */
    public String initialTags;
    /**
     * Panel holding the search-history list; it is shown while the user types and hidden once a
     * search runs.
     */
    public LinearLayout searchLayout;

    public RecyclerView searchRecyclerView;
    public EditText searchEditText;
    public ImageButton clearButton;

    public RecyclerView wallpaperRecyclerView;
    public WallpaperAdapter wallpaperAdapter;
    /**
     * Backing list for wallpaperAdapter: fetch callbacks append to it and new searches clear it,
     * so the adapter must be notified after every change.
     */
    public ArrayList<WallpaperItem> wallpapers;
    public AdapterSearch searchAdapter;
    public View rootView;

    public View emptyView;
    public ProgressBar progressBar;

    /**
     * Paging cursor sent as the offset parameter by fetchMoreResults; each parsed result
     * overwrites it, so it holds the last item's value from the latest page.
     */
    public String offset = "0";

    public NetworkChecker networkChecker;
    public ProgressBar pagingProgressBar;


    /**
     * False while a first-page or paging request is in flight, so the scroll listener does not
     * start another one; every response and error callback sets it back to true.
     */
    public boolean canLoadMore = true;

    @SuppressLint("WrongConstant")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rootView = view.findViewById(android.R.id.content);
        networkChecker = new NetworkChecker(getActivity());
        emptyView = view.findViewById(R.id.body_empty_layout);

        initViews(view);
        initExtraViews(view);



        // With a tags extra the search starts at once; otherwise focus moves to the input so the
        // user can type.
        if (getActivity().getIntent().hasExtra("tags")) {
            initialTags = getActivity().getIntent().getStringExtra("tags");
            searchInitialTags();
        } else {
            searchEditText.requestFocus();
        }
    }

    /**
     * Hides the soft keyboard using the window token of whichever view holds focus; it does
     * nothing when no view is focused.
     */
    public final void hideKeyboard() {
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Binds the views, sets up both lists and their adapters, and installs every input and scroll
     * listener; onViewCreated calls it before any search runs.
     */
    public final void initViews(View view) {
        searchLayout = (LinearLayout) view.findViewById(R.id.search_layout);
        searchEditText = (EditText) view.findViewById(R.id.meals_search_edit_text);
        clearButton = (ImageButton) view.findViewById(R.id.clear_button);
        // The clear button starts hidden because the input starts empty; textWatcher toggles it
        // afterwards.
        clearButton.setVisibility(View.GONE);
        pagingProgressBar = (ProgressBar) view.findViewById(R.id.paging_progress_bar);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        wallpaperRecyclerView = (RecyclerView) view.findViewById(R.id.meal_recycler_view);
        emptyView = view.findViewById(R.id.body_empty_layout);
        searchRecyclerView = (RecyclerView) view.findViewById(R.id.search_recycler_view);

        wallpaperRecyclerView = (RecyclerView) view.findViewById(R.id.meal_recycler_view);
        wallpaperRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        wallpaperRecyclerView.setHasFixedSize(true);
        GridSpacingDecoration decoration = new GridSpacingDecoration(getActivity(), R.dimen.recycler_grid_spacing);
        wallpaperRecyclerView.addItemDecoration(decoration);

        searchRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        searchRecyclerView.setHasFixedSize(true);

        searchEditText.addTextChangedListener(textWatcher);

        wallpapers = new ArrayList<>();
        wallpaperAdapter = new WallpaperAdapter(getActivity(), wallpapers);
        wallpaperRecyclerView.setAdapter(wallpaperAdapter);

        wallpaperAdapter.setOnItemClickListener(new WallpaperAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, WallpaperItem wallpaperItem, int position) {
                // The slider reads its list from the static Constant.arrayList, so that list is
                // refilled with the current results before launch, and POSITION_ID tells the
                // slider which item to open.
                Intent intent = new Intent(getActivity().getApplicationContext(), ActivityImageSlider.class);
                intent.putExtra("POSITION_ID", position);
                Constant.arrayList.clear();
                Constant.arrayList.addAll(wallpapers);
                startActivity(intent);
            }
        });

        searchAdapter = new AdapterSearch(getActivity());
        searchRecyclerView.setAdapter(searchAdapter);
        // Loads the saved history and shows the history panel before any search.
        resetSearchResults();

        searchAdapter.setOnItemClickListener(new AdapterSearch.OnItemClickListener() {
            @Override
            public void onItemClick(View view, String obj, int position) {
                // Choosing a history entry puts it in the input and runs the same search as the
                // keyboard search action.
                searchEditText.setText(obj);
                searchLayout.setVisibility(View.GONE);
                hideKeyboard();
                searchFromInput();
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEditText.setText("");
            }
        });

        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is consumed; other actions return false so their
                // default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard();
                    searchFromInput();
                    return true;
                }
                return false;
            }
        });

        searchEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Each touch on the input reloads the history and shows the panel again; returning
                // false lets the EditText still handle the touch for focus and cursor placement.
                resetSearchResults();
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                return false;
            }
        });


        // Loads the next page once the grid is scrolled down to its end
        wallpaperRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy > 0 excludes upward scrolls and layout passes with no movement, and
                // canLoadMore prevents stacking requests while one is pending.
                if (dy > 0) {
                    if (!recyclerView.canScrollVertically(View.FOCUS_DOWN)) {
                        if (canLoadMore) {
                            loadMoreResults();
                        }

                    }
                }
            }
        });

    }

    /**
     * Reads the query from the input on each call. An empty input shows a toast and fetches
     * nothing; otherwise the paging spinner appears and fetchMoreResults runs 200 ms later.
     */
    public final void loadMoreResults() {
        setEmptyViewVisible(false);

        String query = searchEditText.getText().toString().trim();
        if (query.equals("")) {
            Toast.makeText(getActivity(), "Please input keyword!", Toast.LENGTH_SHORT).show();
        } else {
            pagingProgressBar.setVisibility(View.VISIBLE);

            new Handler().postDelayed(new Runnable() {
                public void run() {
                    fetchMoreResults(query);
                }
            }, 200);
        }
    }

    /**
     * Requests the first page (offset 0) for the query and appends each parsed item to wallpapers,
     * so callers clear the list beforehand. Without a network it only hides the spinner and shows
     * a toast.
     */
    public final void fetchSearchResults(String query) {

            if (networkChecker.isConnected()) {
                canLoadMore = false;
                JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(com.android.volley.Request.Method.GET,
                        "http://wallpapers.example/api/api.php?action=get_search&search=" + Uri.encode(query) + "&offset=0", null,
                        new Response.Listener<JSONArray>() {
                            @Override
                            public void onResponse(JSONArray response) {
                                setProgressVisible(false);
                                canLoadMore = true;

                                // An empty array shows the empty-results view; no items are added
                                // and offset keeps its previous value.
                                if (response.length() <= 0) {
                                    emptyView.setVisibility(View.VISIBLE);
                                    return;
                                }

                                for (int i = 0; i < response.length(); i++) {
                                    try {
                                        JSONObject temp = response.getJSONObject(i);
                                        // offset is overwritten for each item, so after the loop
                                        // it holds the last item's value, which fetchMoreResults
                                        // sends back as the next cursor.
                                        offset = temp.getString("");
                                        String imageId = temp.getString("image_id");
                                        String imageUpload = temp.getString("image_upload");
                                        String imageURL = temp.getString("image_url");
                                        String type = temp.getString("type");
                                        int viewCount = temp.getInt("view_count");
                                        int downloadCount = temp.getInt("download_count");
                                        String featured = temp.getString("featured");
                                        String tags = temp.getString("tags");
                                        String categoryId = temp.getString("category_id");
                                        String categoryName = temp.getString("category_name");

                                        wallpapers.add(new WallpaperItem(imageId, imageUpload, imageURL, type, viewCount, downloadCount, featured, tags, categoryId, categoryName));
                                        // Notifying inside the loop refreshes the grid after each
                                        // added item.
                                        wallpaperAdapter.notifyDataSetChanged();
                                    } catch (JSONException e) {
                                        e.printStackTrace();

                                    }
                                }
                            }
                        },

                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                canLoadMore = true;
                                setProgressVisible(false);
                                // Any Volley failure, such as a timeout or an error status,
                                // re-enables paging, hides the spinner and shows the server_error
                                // string.
                                Toast.makeText(getContext().getApplicationContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            }
                        });

                // Queued on the app-wide Volley queue, whose callbacks are delivered on the main
                // thread, so the listeners can update views directly.
                MyApplication.getInstance().addToRequestQueue(jsonArrayRequest);
            }
            else {
                setProgressVisible(false);
                Toast.makeText(getActivity(),"no network!!",Toast.LENGTH_SHORT).show();
            }
        }


    /**
     * Fetches the page after the stored offset and appends it to the current results without
     * clearing them.
     */
    public final void fetchMoreResults(String query) {

        canLoadMore = false;
        pagingProgressBar.setVisibility(View.VISIBLE);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(com.android.volley.Request.Method.GET,
                "http://wallpapers.example/api/api.php?action=get_search&search=" + Uri.encode(query) + "&offset=" + offset, null,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(final JSONArray response) {

                        // Results are applied 1.5 s after they arrive, with the paging spinner
                        // still up; canLoadMore stays false until then, so scrolling cannot start
                        // another page in the meantime.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                setProgressVisible(false);
                                pagingProgressBar.setVisibility(View.GONE);
                                canLoadMore = true;

                                // An empty page just ends paging: the spinners hide, nothing is
                                // added, and no empty view is shown because the earlier results
                                // remain.
                                if (response.length() <= 0) {
                                    return;
                                }

                                for (int i = 0; i < response.length(); i++) {
                                    try {

                                        JSONObject temp = response.getJSONObject(i);
                                        offset = temp.getString("");
                                        String imageId = temp.getString("image_id");
                                        String imageUpload = temp.getString("image_upload");
                                        String imageURL = temp.getString("image_url");
                                        String type = temp.getString("type");
                                        int viewCount = temp.getInt("view_count");
                                        int downloadCount = temp.getInt("download_count");
                                        String featured = temp.getString("featured");
                                        String tags = temp.getString("tags");
                                        String categoryId = temp.getString("category_id");
                                        String categoryName = temp.getString("category_name");

                                        wallpapers.add(new WallpaperItem(imageId, imageUpload, imageURL, type, viewCount, downloadCount, featured, tags, categoryId, categoryName));
                                        wallpaperAdapter.notifyDataSetChanged();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }, 1500);
                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Errors only hide the spinners and re-enable paging without any message,
                        // so the next scroll to the bottom retries with the same offset.
                        pagingProgressBar.setVisibility(View.GONE);
                        setProgressVisible(false);
                        canLoadMore = true;
                    }
                });

        MyApplication.getInstance().addToRequestQueue(jsonArrayRequest);
    }

    /**
     * Starts a fresh search from the typed text. It hides history and the empty view, saves the
     * term, clears the current results, shows the main spinner and calls fetchSearchResults one
     * second later; a blank query only shows a toast.
     */
    public final void searchFromInput() {
        searchLayout.setVisibility(View.GONE);
        setEmptyViewVisible(false);

        String query = searchEditText.getText().toString().trim();
        if (query.equals("")) {
            Toast.makeText(getActivity(), "Please input keyword!", Toast.LENGTH_SHORT).show();
        } else {
            searchAdapter.saveSearch(query);
            wallpapers.clear();
            wallpaperAdapter.notifyDataSetChanged();
            progressBar.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    fetchSearchResults(query);
                }
            }, 1000);
        }
    }

    /**
     * Same flow as searchFromInput, but first copies initialTags into the input, so the displayed
     * query and later paging both use the tag text; a blank tag ends in the toast.
     */
    public final void searchInitialTags() {
        searchLayout.setVisibility(View.GONE);
        setEmptyViewVisible(false);
        searchEditText.setText(initialTags);

        String query = searchEditText.getText().toString().trim();
        if (query.equals("")) {
            Toast.makeText(getActivity(), "Please input keyword!", Toast.LENGTH_SHORT).show();
        } else {
            searchAdapter.saveSearch(query);
            wallpapers.clear();
            wallpaperAdapter.notifyDataSetChanged();
            progressBar.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    fetchSearchResults(query);
                }
            }, 1000);
        }
    }

    /**
     * Empty hook called from onViewCreated after initViews; subclasses can override it to bind
     * additional views.
     */
    public void initExtraViews(View view) {
    }

    /**
     * Shows either the grid or the empty-results view, never both at once.
     */
    public final void setEmptyViewVisible(boolean empty) {
        if (empty) {
            wallpaperRecyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            wallpaperRecyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Showing is immediate; hiding is posted 200 ms later through a new main-thread Handler.
     */
    public final void setProgressVisible(boolean visible) {
        if (visible) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    progressBar.setVisibility(View.GONE);
                }
            }, 200);
        }
    }

    /**
     * Reloads the stored history into searchAdapter and shows the history panel; the wallpaper
     * results are left unchanged.
     */
    public final void resetSearchResults() {
        searchAdapter.refreshHistory();
        searchLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Created as a field initializer, so it exists before initViews registers it. It shows the
     * clear button only while the input holds non-whitespace text, so input made only of spaces
     * keeps the button hidden.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.toString().trim().length() == 0) {
                clearButton.setVisibility(View.GONE);
            } else {
                clearButton.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host activity to be a MainActivity; any other host throws
        // ClassCastException at attach.
        MainActivity activity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_search, container, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Every menu item other than Up/home shows a snackbar naming the item; all items still
        // fall through to the default handling.
        if (item.getItemId() != android.R.id.home) {
            Snackbar.make(rootView, item.getTitle() + " clicked", Snackbar.LENGTH_SHORT).show();
        }
        return super.onOptionsItemSelected(item);
    }
}
