/*
 * Shows a paged feed of status posts as a vertical list, a two-column grid or a three-column grid,
 * and the user switches between them with three icons. The chosen layout is stored through
 * UserStatus. Each switch builds a fresh adapter, layout manager and scroll listener, resets the
 * paging state and loads the first page. Scrolling bumps currentPage and loads the next page.
 * Requests go to the live or the cached Retrofit service depending on network state. Every
 * response has ad placeholders spliced in at a spacing that depends on the layout, is appended to
 * the adapter that matches lines, and gets a loading footer while pages remain.
 */
package com.fenvetra.natelugustatus.Fragments;

import android.content.Context;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetra.natelugustatus.R;
import com.fenvetra.natelugustatus.adapter.AllAdapterStatusDPGrid;
import com.fenvetra.natelugustatus.adapter.AllAdapterStatusTextNew;
import com.fenvetra.natelugustatus.api.MovieService;
import com.fenvetra.natelugustatus.api.RetrofitManager;
import com.fenvetra.natelugustatus.models.AllMainStatus;
import com.fenvetra.natelugustatus.models.StatusReadNew;
import com.fenvetra.natelugustatus.utils.PaginationAdapterCallback;
import com.fenvetra.natelugustatus.utils.PaginationScrollListener;
import com.fenvetra.natelugustatus.utils.UserStatus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements PaginationAdapterCallback so that the adapters, which receive this fragment through
 * setCallback, can ask it to reload a page with retryPageLoad.
 */
public class MainImageNew extends Fragment implements PaginationAdapterCallback {
    /**
     * These view-type ids are matched in the span lookups and used to create ad entries.
     */
    public final int ITEM = 0;
    public final int LOADING = 1;
    public final int ITEMIMAGE = 2;
    public final int ITEMVIDEO = 3;
    public final int NATIVEAD = 4;
    /**
     * Each layout has its own adapter field. Callbacks fill only the one selected by lines, so the
     * others keep whatever they last held.
     */
    AllAdapterStatusDPGrid adaptergrid;
    AllAdapterStatusTextNew adapter;
    AllAdapterStatusDPGrid adaptergridthree;
    /**
     * Shared by the two-column and three-column layouts and replaced by a new instance each time
     * either one is set up.
     */
    GridLayoutManager gridLayoutManager;
    RecyclerView rv;
    Button btnRetry;
    TextView txtError;
    ProgressBar progressBar;
    LinearLayout errorLayout;
    /**
     * Read from the "cat" argument. Zero selects the main image feed, and any other value is
     * passed as the category to getCatStatus.
     */
    int cat;
    LinearLayoutManager linearLayoutManager;
    private static final String TAG = "Image Fragment";
    private RetrofitManager retrofitManager;
    /**
     * Used for online requests and also handed to every adapter's constructor.
     */
    private MovieService movieService;
    /**
     * Used instead of movieService whenever isNetworkConnected reports no active network.
     */
    private MovieService cachedmovieservice;
    private RelativeLayout mainview;

    private LinearLayout mSignInButtonGoogle;
    /**
     * Every setX method resets this paging state, so a layout switch always starts again from page
     * one.
     */
    private int PAGE_START = 1;
    /**
     * Set by the scroll listener before a page request. It is cleared only in loadNextPage's
     * onResponse.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * Starts at 10 and is overwritten with total_pages by every response that has a body.
     */
    private int TOTAL_PAGES = 10;
    public int currentPage = PAGE_START;
    ImageView doubleline;
    ImageView singleline;
    ImageView threeline ;
    View homeView;
    /**
     * Each instance keeps its own layout. Response callbacks read it when they run, not when the
     * request was sent, so results go to the adapter of the layout that is current at arrival time.
     */
    public int lines = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getArguments();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        homeView = inflater.inflate(R.layout.fragment_home_image, container, false);
        // The default of 0 means a missing "cat" argument shows the main feed.
        cat = getArguments().getInt("cat",0);
        // Built from a separate RetrofitManager than the cached service: getRetrofitNew here,
        // getCachedRetrofitNew on the next line.
        movieService = new RetrofitManager(getContext()).getRetrofitNew().create(MovieService.class);
        this.cachedmovieservice = new RetrofitManager(getContext()).getCachedRetrofitNew().create(MovieService.class);
        mainview = homeView.findViewById(R.id.mainview);
        singleline = homeView.findViewById(R.id.oneline);
        doubleline = homeView.findViewById(R.id.twoline);
        threeline = homeView.findViewById(R.id.threeline);
        rv = homeView.findViewById(R.id.main_recycler);
        progressBar = homeView.findViewById(R.id.main_progress);
        errorLayout = homeView.findViewById(R.id.error_layout);
        btnRetry = homeView.findViewById(R.id.error_btn_retry);
        txtError = homeView.findViewById(R.id.error_txt_cause);
        // Restores the stored layout and tints the selected icon colorAccent and the other two
        // light_text. If the stored value is not 1, 2 or 3, no branch runs. The recycler then gets
        // no adapter and nothing loads until an icon is tapped.
        if(UserStatus.getLine(getContext()) == 1){
            lines = 1;
            singleline.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
            doubleline.setColorFilter(ContextCompat.getColor(getContext(), R.color.light_text), PorterDuff.Mode.MULTIPLY);
            threeline.setColorFilter(ContextCompat.getColor(getContext(), R.color.light_text), PorterDuff.Mode.MULTIPLY);
            setSingleline();
        }
        else  if(UserStatus.getLine(getContext()) == 2){
            lines = 2;
            singleline.setColorFilter(ContextCompat.getColor(getContext(), R.color.light_text), PorterDuff.Mode.MULTIPLY);
            doubleline.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
            threeline.setColorFilter(ContextCompat.getColor(getContext(), R.color.light_text), PorterDuff.Mode.MULTIPLY);
            setDoubleline();
        }
        else  if(UserStatus.getLine(getContext()) == 3){
            lines = 3;
            singleline.setColorFilter(ContextCompat.getColor(getContext(), R.color.light_text), PorterDuff.Mode.MULTIPLY);
            doubleline.setColorFilter(ContextCompat.getColor(getContext(), R.color.light_text), PorterDuff.Mode.MULTIPLY);
            threeline.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
            setThreeline();
        }
        // Each icon saves the choice first, then sets lines before calling its setX method.
        // setDoubleline and setThreeline pass lines to the adapter, and the load callbacks pick
        // their adapter from it. Tapping the icon that is already selected still rebuilds the list
        // and reloads page one.
        singleline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserStatus.setLine(1,getContext());
                singleline.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
                doubleline.setColorFilter(ContextCompat.getColor(getContext(), R.color.light_text), PorterDuff.Mode.MULTIPLY);
                threeline.setColorFilter(ContextCompat.getColor(getContext(), R.color.light_text), PorterDuff.Mode.MULTIPLY);
                lines = 1;
                // Shown because the new adapter starts empty. A successful first-page response
                // hides it again.
                progressBar.setVisibility(View.VISIBLE);
                setSingleline();
            }
        });
        doubleline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserStatus.setLine(2,getContext());
                singleline.setColorFilter(ContextCompat.getColor(getContext(), R.color.light_text), PorterDuff.Mode.MULTIPLY);
                doubleline.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
                threeline.setColorFilter(ContextCompat.getColor(getContext(), R.color.light_text), PorterDuff.Mode.MULTIPLY);
                lines = 2;
                progressBar.setVisibility(View.VISIBLE);
                setDoubleline();

            }
        });
        threeline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserStatus.setLine(3,getContext());
                singleline.setColorFilter(ContextCompat.getColor(getContext(), R.color.light_text), PorterDuff.Mode.MULTIPLY);
                doubleline.setColorFilter(ContextCompat.getColor(getContext(), R.color.light_text), PorterDuff.Mode.MULTIPLY);
                threeline.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
                lines = 3;
                progressBar.setVisibility(View.VISIBLE);
                setThreeline();

            }
        });

        // The retry button reloads using the current currentPage and appends to the existing
        // adapter. A refused page had ended paging, so paging is allowed again.
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLastPage = false;
                loadFirstPage();
            }
        });
        return homeView;
    }


    /**
     * Replaces the adapter and layout manager with a two-column grid. Items from the previous
     * layout are not carried over, so the feed is fetched again from page one.
     */
    public void setDoubleline() {

        PAGE_START = 1;
        isLoading = false;
        isLastPage = false;
        TOTAL_PAGES = 10;
        currentPage = PAGE_START;
        adaptergrid = new AllAdapterStatusDPGrid(getContext(),true,movieService,lines);
        adaptergrid.setCallback(this);
        gridLayoutManager = new GridLayoutManager(getContext(), 2);
        // The lookup asks adaptergrid for view types at layout time, so it always follows the
        // adapter created just above.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // NATIVEAD and LOADING take both columns, while ITEM, ITEMIMAGE and ITEMVIDEO take
                // one cell.
                switch (adaptergrid.getItemViewType(position)) {
                    case ITEMIMAGE:
                    case ITEMVIDEO:
                        return 1;
                    case NATIVEAD:
                    case LOADING:
                        return 2;
                    case ITEM:
                        return 1;
                    default:
                        return -1;
                }
            }
        });

        rv.setLayoutManager(gridLayoutManager);
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setAdapter(adaptergrid);

        // Clearing first leaves exactly one pagination listener. Otherwise the listener from the
        // previous layout, tied to its old layout manager, would stay attached next to this one.
        rv.clearOnScrollListeners();
        rv.addOnScrollListener(new PaginationScrollListener(gridLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // isLoading is raised before the request so that isLoading() reports true while
                // the page is in flight. For example, on page 1 a scroll sets currentPage to 2 and
                // requests page 2. If that request fails, isLoading stays true until a retried
                // load gets a response.
                isLoading = true;
                currentPage += 1;
                loadNextPage();
            }

            @Override
            public int getTotalPageCount() {
                // Reports the last total_pages seen, or 10 before any response.
                return TOTAL_PAGES;
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });
        loadFirstPage();
    }

    /**
     * Same sequence as the grid setups, but with a vertical LinearLayoutManager and the text
     * adapter, whose constructor takes no lines value.
     */
    public void setSingleline() {
        PAGE_START = 1;
        isLoading = false;
        isLastPage = false;
        TOTAL_PAGES = 10;
        currentPage = PAGE_START;
        adapter = new AllAdapterStatusTextNew(getContext(),true,movieService);
        adapter.setCallback(this);
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(linearLayoutManager);
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setAdapter(adapter);

        rv.clearOnScrollListeners();
        rv.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                isLoading = true;
                currentPage += 1;
                loadNextPage();
            }

            @Override
            public int getTotalPageCount() {
                return TOTAL_PAGES;
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });
        loadFirstPage();
    }

    /**
     * Three-column version of setDoubleline with its own adapter field.
     */
    public void setThreeline() {

        PAGE_START = 1;
        isLoading = false;
        isLastPage = false;
        TOTAL_PAGES = 10;
        currentPage = PAGE_START;
        adaptergridthree = new AllAdapterStatusDPGrid(getContext(),true,movieService,lines);
        adaptergridthree.setCallback(this);
        gridLayoutManager = new GridLayoutManager(getContext(), 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Maps view types like the two-column lookup, except that NATIVEAD and LOADING
                // span all 3 columns.
                switch (adaptergridthree.getItemViewType(position)) {
                    case ITEMIMAGE:
                    case ITEMVIDEO:
                        return 1;
                    case NATIVEAD:
                    case LOADING:
                        return 3;
                    case ITEM:
                        return 1;
                    default:
                        return -1;
                }
            }
        });

        rv.setLayoutManager(gridLayoutManager);
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setAdapter(adaptergridthree);

        rv.clearOnScrollListeners();
        rv.addOnScrollListener(new PaginationScrollListener(gridLayoutManager) {
            @Override
            protected void loadMoreItems() {
                isLoading = true;
                currentPage += 1;
                loadNextPage();
            }

            @Override
            public int getTotalPageCount() {
                return TOTAL_PAGES;
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });
        loadFirstPage();
    }

    /**
     * currentPage is read when the call is built, so callers must change currentPage before
     * calling. The key is fetched from UserStatus on every call.
     */
    private Call<AllMainStatus> callTopRatedMoviesApi() {
        if(cat == 0) {
            return movieService.getMainImages(
                    currentPage,UserStatus.getKey(getContext())
            );
        }
        else{
            return movieService.getCatStatus(
                    currentPage,2,cat,UserStatus.getKey(getContext())
            );
        }
    }

    /**
     * Same endpoint choice and arguments as callTopRatedMoviesApi, sent through the cached
     * service.
     */
    private Call<AllMainStatus> callTopRatedMoviesApiCached() {
        if(cat == 0) {
            return cachedmovieservice.getMainImages(
                    currentPage,UserStatus.getKey(getContext())
            );
        }
        else{
            return cachedmovieservice.getCatStatus(
                    currentPage,2,cat,UserStatus.getKey(getContext())
            );
        }
    }

    /**
     * Requests whatever currentPage holds: 1 after a setX call, or the unchanged page after the
     * retry button.
     */
    private void loadFirstPage() {

        hideErrorView();
        if (isNetworkConnected()) {

            // An active network sends the request to the live service; the else branch below uses
            // the cached one.
            callTopRatedMoviesApi().enqueue(new Callback<AllMainStatus>() {
                @Override
                public void onResponse(Call<AllMainStatus> call, Response<AllMainStatus> response) {
                    Log.e(TAG, "loadFirstPage Image: " + currentPage);
                    hideErrorView();
                    // fetchTotalPosts returns -1 for a null body, which Retrofit gives for
                    // responses that are not successful. In that case the full-screen error shows
                    // and isLastPage stops scroll loading until the retry button clears it.
                    int posts = fetchTotalPosts(response);
                    if (posts == -1) {
                        displayErrorView();
                        isLastPage = true;
                    } else {
                        // Ad spacing depends on the layout. Any lines value other than 1 or 2
                        // falls to the three-column spacing.
                        List<StatusReadNew> results = new ArrayList<>();
                        if(lines == 1) {
                            results = fetchResultsSingleLine(response);
                        }
                       else if(lines == 2) {
                             results = fetchResultsDoubleLine(response);

                        }
                        else {
                             results = fetchResultsThreeLine(response);

                        }

                        // Hidden only on this success path. On the error path, displayErrorView
                        // hides it.
                        progressBar.setVisibility(View.GONE);

                        // The adapter is picked from lines when the response arrives, not when the
                        // request was sent.
                        if (lines == 1) {
                            adapter.addAll(results);
                        }
                        else if (lines == 2) {
                            adaptergrid.addAll(results);
                        }
                        else if (lines == 3) {
                            adaptergridthree.addAll(results);
                        }
                        // For example, with currentPage 1 and total_pages 3, the footer is added
                        // and paging continues. Because the test uses <=, page 3 of 3 also gets a
                        // footer, so one more scroll requests page 4. Its response finds 4 > 3 and
                        // sets isLastPage.
                        TOTAL_PAGES = fetchTotalPages(response);
                        if (currentPage <= TOTAL_PAGES) {
                            if (lines == 1) {
                                adapter.addLoadingFooter();
                            }
                            else if (lines== 2) {
                                adaptergrid.addLoadingFooter();
                            }
                            else if (lines == 3) {
                                adaptergridthree.addLoadingFooter();
                            }
                        }
                        else {
                            isLastPage = true;
                        }
                    }
                }

                @Override
                public void onFailure(Call<AllMainStatus> call, Throwable t) {
                    // Shows the full-screen error with its retry button. isLastPage is left
                    // unchanged.
                    t.printStackTrace();
                    showErrorView(t);
                }
            });
        }
        else {
            // Offline branch. It handles the response exactly as the live branch does, except that
            // it does not log.
            callTopRatedMoviesApiCached().enqueue(new Callback<AllMainStatus>() {
                @Override
                public void onResponse(Call<AllMainStatus> call, Response<AllMainStatus> response) {

                    hideErrorView();
                    int posts = fetchTotalPosts(response);
                    if (posts == -1) {
                        displayErrorView();
                        isLastPage = true;
                    } else {
                        List<StatusReadNew> results = new ArrayList<>();
                        if(lines == 1) {
                            results = fetchResultsSingleLine(response);
                        }
                        else if(lines == 2) {
                            results = fetchResultsDoubleLine(response);

                        }
                        else {
                            results = fetchResultsThreeLine(response);

                        }

                        progressBar.setVisibility(View.GONE);

                        if (lines == 1) {
                            adapter.addAll(results);
                        }
                        else if (lines == 2) {
                            adaptergrid.addAll(results);
                        }
                        else if (lines == 3) {
                            adaptergridthree.addAll(results);
                        }
                        TOTAL_PAGES = fetchTotalPages(response);
                        if (currentPage <= TOTAL_PAGES) {
                            if (lines == 1) {
                                adapter.addLoadingFooter();
                            }
                            else if (lines== 2) {
                                adaptergrid.addLoadingFooter();
                            }
                            else if (lines == 3) {
                                adaptergridthree.addLoadingFooter();
                            }
                        }
                        else {
                            isLastPage = true;
                        }
                    }
                }

                @Override
                public void onFailure(Call<AllMainStatus> call, Throwable t) {
                    t.printStackTrace();
                    showErrorView(t);
                }
            });
        }
    }

    /**
     * Called by a scroll listener after it has incremented currentPage, and by retryPageLoad with
     * currentPage unchanged.
     */
    private void loadNextPage() {

        if (isNetworkConnected()) {
            callTopRatedMoviesApi().enqueue(new Callback<AllMainStatus>() {
                @Override
                public void onResponse(Call<AllMainStatus> call, Response<AllMainStatus> response) {

                    // The footer added after the previous page is removed first, so new results
                    // land after the last real item. A new footer is appended after them if pages
                    // remain.
                    if (lines == 1) {
                        adapter.removeLoadingFooter();
                    }
                    else if (lines == 2) {
                        adaptergrid.removeLoadingFooter();
                    }
                    else if (lines == 3) {
                        adaptergridthree.removeLoadingFooter();
                    }


                    // Cleared before the body check, so a null body also ends the loading state.
                    // In that case isLastPage is set just below and blocks further paging.
                    isLoading = false;
                    int posts = fetchTotalPosts(response);
                    if (posts == -1) {

                        displayErrorView();
                        isLastPage = true;
                    } else {

                        List<StatusReadNew> results = new ArrayList<>();
                        if(lines == 1) {
                            results = fetchResultsSingleLine(response);
                        }
                        else if(lines == 2) {
                            results = fetchResultsDoubleLine(response);

                        }
                        else {
                            results = fetchResultsThreeLine(response);

                        }
                        if (lines == 1) {
                            adapter.addAll(results);
                        }
                        else if (lines == 2) {
                            adaptergrid.addAll(results);
                        }
                        else if (lines == 3) {
                            adaptergridthree.addAll(results);
                        }

                        TOTAL_PAGES = fetchTotalPages(response);
                        if (currentPage <= TOTAL_PAGES) {
                            if (lines == 1) {
                                adapter.addLoadingFooter();
                            }
                            else if (lines== 2) {
                                adaptergrid.addLoadingFooter();
                            }
                            else if (lines == 3) {
                                adaptergridthree.addLoadingFooter();
                            }
                        }
                        else {
                            isLastPage = true;
                        }
                    }
                }

                @Override
                public void onFailure(Call<AllMainStatus> call, Throwable t) {

                    // On failure the footer stays and the current adapter shows its retry state
                    // with the fixed message. isLoading stays true and currentPage still holds the
                    // failed page, so retryPageLoad requests that same page again.
                    t.printStackTrace();
                    if (lines == 1) {
                        adapter.showRetry(true, fetchErrorMessage(t));
                    }
                    else if (lines == 2) {
                        adaptergrid.showRetry(true, fetchErrorMessage(t));
                    }
                    else if (lines == 3) {
                        adaptergridthree.showRetry(true, fetchErrorMessage(t));
                    }

                }
            });

        }
        else{
            // No active network, so the next page comes from the cached service, with the same
            // handling as the live branch.
            callTopRatedMoviesApiCached().enqueue(new Callback<AllMainStatus>() {
                @Override
                public void onResponse(Call<AllMainStatus> call, Response<AllMainStatus> response) {

                    Log.e(TAG, "CCCCCCCCCCCCCCC: " + currentPage);
                    if (lines == 1) {
                        adapter.removeLoadingFooter();
                    }
                    else if (lines == 2) {
                        adaptergrid.removeLoadingFooter();
                    }
                    else if (lines == 3) {
                        adaptergridthree.removeLoadingFooter();
                    }

                    isLoading = false;
                    int posts = fetchTotalPosts(response);
                    if (posts == -1) {
                        displayErrorView();
                        isLastPage = true;
                    } else {

                        List<StatusReadNew> results = new ArrayList<>();
                        if(lines == 1) {
                            results = fetchResultsSingleLine(response);
                        }
                        else if(lines == 2) {
                            results = fetchResultsDoubleLine(response);

                        }
                        else {
                            results = fetchResultsThreeLine(response);

                        }
                        if (lines == 1) {
                            adapter.addAll(results);
                        }
                        else if (lines == 2) {
                            adaptergrid.addAll(results);
                        }
                        else if (lines == 3) {
                            adaptergridthree.addAll(results);
                        }

                        TOTAL_PAGES = fetchTotalPages(response);
                        if (currentPage <= TOTAL_PAGES) {
                            if (lines == 1) {
                                adapter.addLoadingFooter();
                            }
                            else if (lines== 2) {
                                adaptergrid.addLoadingFooter();
                            }
                            else if (lines == 3) {
                                adaptergridthree.addLoadingFooter();
                            }
                        }
                        else {
                            isLastPage = true;
                        }
                    }
                }

                @Override
                public void onFailure(Call<AllMainStatus> call, Throwable t) {

                    t.printStackTrace();
                    if (lines == 1) {
                        adapter.showRetry(true, fetchErrorMessage(t));
                    }
                    else if (lines == 2) {
                        adaptergrid.showRetry(true, fetchErrorMessage(t));
                    }
                    else if (lines == 3) {
                        adaptergridthree.showRetry(true, fetchErrorMessage(t));
                    }
                }
            });
        }

    }

    /**
     * Returns the page's results without any ad entries added.
     */
    private List<StatusReadNew> fetchResults(Response<AllMainStatus> response) {
        return response.body().getResults();
    }


    // Inserts an ad placeholder after every 9 entries
    private List<StatusReadNew> fetchResultsSingleLine(Response<AllMainStatus> response) {
        // The list returned by getResults is changed in place and then returned.
        List<StatusReadNew> results = response.body().getResults();
        int ketadd = 0;
        // ketadd never changes here, so the step is always 9, and the loop condition reads the
        // size again after each insert. With 20 results, ads go in at indexes 9 and 18. That
        // leaves 9 items before the first ad and 8 between the ads, and the loop stops at 27 with
        // a size of 22. With exactly 9 results the ad is appended as the last entry. An empty list
        // gets no ads.
        for(int i = 0; i<= results.size(); i = i+(8+ketadd+1)) {
            if(i!= 0) {
                results.add(i,new StatusReadNew(NATIVEAD));
            }
        }
        return results;
    }

    private List<StatusReadNew> fetchResultsDoubleLine(Response<AllMainStatus> response) {
        List<StatusReadNew> results = response.body().getResults();
        int ketadd = 0;
        // The step is 14 plus the number of ads inserted so far. With 50 results, ads land at
        // indexes 14, 29 and 45, and the loop stops at 62 because the size is then 53. That gives
        // blocks of 14, 14 and 15 items, growing by one after each further ad.
        for(int i = 0; i<= results.size(); i = i+(13+ketadd+1)) {
            if(i!= 0) {
                results.add(i,new StatusReadNew(NATIVEAD));
                ketadd++;
            }
        }
        return results;
    }

    private List<StatusReadNew> fetchResultsThreeLine(Response<AllMainStatus> response) {
        List<StatusReadNew> results = response.body().getResults();
        int ketadd = 0;
        // ketadd toggles between 0 and 1, so the step alternates between 30 and 31. With 100
        // results, ads land at indexes 30, 61 and 91, and the loop stops at 122 because the size
        // is then 103. That gives blocks of 30, 30 and 29 items.
        for(int i = 0; i<= results.size(); i = i+(29+ketadd+1)) {
            if(i!= 0) {
                results.add(i,new StatusReadNew(NATIVEAD));
                if(ketadd == 1) {
                    ketadd = 0;
                }
                else {
                    ketadd = 1;
                }
            }
        }
        return results;
    }
    /**
     * Dereferences the body directly. Callers reach it only after fetchTotalPosts has confirmed
     * the body is not null.
     */
    private int fetchTotalPages(Response<AllMainStatus> response) {
        return response.body().getTotal_pages();
    }

    /**
     * -1 marks a response with no body; otherwise the server's total_posts is returned.
     */
    private int fetchTotalPosts(Response<AllMainStatus> response) {
        AllMainStatus allMainStatus = response.body();
        if (allMainStatus == null) {
            return -1;
        }
        return allMainStatus.getTotal_posts();
    }

    /**
     * Acts only when the error layout is GONE, so a second failure while it is showing changes
     * nothing. Also hides the progress bar.
     */
    private void showErrorView(Throwable throwable) {
        if (errorLayout.getVisibility() == View.GONE) {
            errorLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);

            txtError.setText(fetchErrorMessage(throwable));
        }
    }

    /**
     * Ignores the throwable and always returns the same fixed text, so every error path shows one
     * message.
     */
    private String fetchErrorMessage(Throwable throwable) {
        return "Sorry! Couldn't fetch Posts. \n Might be internet is not available. or \n Server Not Responding!! Please try after some time.";
    }
    /**
     * Any active network counts as connected. This result only decides between the live and the
     * cached service.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null;
    }
    /**
     * Reverses showErrorView by bringing the progress bar back, but only if the error layout is
     * currently visible.
     */
    private void hideErrorView() {
        if (errorLayout.getVisibility() == View.VISIBLE) {
            errorLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same as showErrorView, for responses without a body, where there is no throwable to pass.
     */
    private void displayErrorView() {

        if (errorLayout.getVisibility() == View.GONE) {

            errorLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);

            txtError.setText(fetchErrorMessage(new Throwable()));
        }
    }

    /**
     * Reached through the callback registered on each adapter. A failed loadNextPage leaves
     * currentPage unchanged, so this fetches the same page again instead of skipping it.
     */
    public void retryPageLoad() {
        loadNextPage();
    }
}
