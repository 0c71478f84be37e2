/*
 * Shows a paged feed of statuses either as a one-column list or as a two-column grid, chosen from
 * the saved line setting and switchable with two icons. setSingleline and setDoubleline reset the
 * paging fields, build a fresh adapter and layout manager, and attach a scroll listener that
 * advances currentPage and calls loadNextPage. loadFirstPage and loadNextPage use the live service
 * when a network is active and the cached service otherwise, asking for the main feed or a
 * category depending on cat. Every response callback routes its results to adapter or adaptergrid
 * by reading lines at arrival time, and updates TOTAL_PAGES, isLastPage and isLoading, which the
 * scroll listener reads.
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

public class MainStatus extends Fragment implements PaginationAdapterCallback {

    private static final String TAG = "Home";
    private RetrofitManager retrofitManager;
    private MovieService movieService,cachedmovieservice;
    private RelativeLayout mainview;
    /**
     * Each MainStatus instance keeps its own layout mode. Callbacks read it when the response
     * arrives, not when the request was sent.
     */
    public int lines=1;
    private LinearLayout mSignInButtonGoogle;
    /**
     * Each layout switch builds only the adapter for the chosen mode and puts it on rv; the other
     * field keeps its last instance, so callbacks must pick the adapter by lines.
     */
    AllAdapterStatusTextNew adapter;
    AllAdapterStatusDPGrid adaptergrid;
    private int PAGE_START= 1;
    private boolean isLoading = false;
    ProgressBar progressBar;
    private boolean isLastPage = false;
    /**
     * Starts at 10 and is overwritten by total_pages from each successful response; the scroll
     * listener reads it through getTotalPageCount.
     */
    private int TOTAL_PAGES = 10;
    /**
     * One-based page number sent with every request; the scroll listener raises it before
     * loadNextPage, and each layout switch resets it to 1.
     */
    public int currentPage = 1;
    LinearLayoutManager linearLayoutManager;
    ImageView singleline,doubleline;
    GridLayoutManager gridLayoutManager;
    RecyclerView rv;
    View homeView;
    LinearLayout errorLayout;
    Button btnRetry;
    TextView txtError;
    /**
     * Zero selects the main feed endpoint; any other value selects the category endpoint with this
     * value.
     */
    int cat=0;
    /**
     * These view type values are compared with adaptergrid.getItemViewType in the grid span
     * lookup, and NATIVEAD also marks the placeholder entries inserted between statuses.
     */
    public final int ITEM = 0;
    public final int LOADING = 1;
    public final int ITEMIMAGE = 2;
    public final int ITEMVIDEO = 3;
    public final int NATIVEAD = 4;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        homeView = inflater.inflate(R.layout.fragment_home, container, false);
        // The fragment must have an arguments bundle; cat stays 0 when the key is absent.
        cat= getArguments().getInt("cat",0);
        movieService = new RetrofitManager(getContext()).getRetrofitNew().create(MovieService.class);
        // A second service built from the cached Retrofit instance; it is used for the cached
        // first load and whenever no network is active.
        cachedmovieservice = new RetrofitManager(getContext()).getCachedRetrofitNew().create(MovieService.class);
        mainview = homeView.findViewById(R.id.mainview);
        singleline = homeView.findViewById(R.id.oneline);
        doubleline = homeView.findViewById(R.id.twoline);
        rv = homeView.findViewById(R.id.main_recycler);
        progressBar = homeView.findViewById(R.id.main_progress);
        errorLayout = homeView.findViewById(R.id.error_layout);
        btnRetry = homeView.findViewById(R.id.error_btn_retry);
        txtError = homeView.findViewById(R.id.error_txt_cause);


        // A saved value other than 1 or 2 matches neither branch, so lines keeps its default of 1
        // but no adapter is attached and nothing is loaded.
        if (UserStatus.getLineStatus(getContext())==1){
            lines=1;
            // The accent tint marks the active mode and the light tint marks the other icon.
            singleline.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
            doubleline.setColorFilter(ContextCompat.getColor(getContext(), R.color.light_text), PorterDuff.Mode.MULTIPLY);
            // Passing false makes the list load through loadFirstPage rather than the cached
            // request.
            setSingleline(false);



        }else if (UserStatus.getLineStatus(getContext())==2){
            lines=2;
            singleline.setColorFilter(ContextCompat.getColor(getContext(), R.color.light_text), PorterDuff.Mode.MULTIPLY);
            doubleline.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
            setDoubleline(false);

        }





        // The choice is saved first, and lines is set before setSingleline so that responses
        // arriving afterwards are routed to the new adapter.
        singleline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserStatus.setLineStatus(1,getContext());
                singleline.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
                doubleline.setColorFilter(ContextCompat.getColor(getContext(), R.color.light_text), PorterDuff.Mode.MULTIPLY);
                lines=1;

                // The progress bar stays visible until the first page of the rebuilt list arrives.
                progressBar.setVisibility(View.VISIBLE);
                setSingleline(false);
            }
        });

        doubleline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserStatus.setLineStatus(2,getContext());
                singleline.setColorFilter(ContextCompat.getColor(getContext(), R.color.light_text), PorterDuff.Mode.MULTIPLY);
                doubleline.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
                // lines must be set before setDoubleline, which passes it to the grid adapter
                // constructor.
                lines=2;

                progressBar.setVisibility(View.VISIBLE);
                setDoubleline(false);
            }
        });


        // Only isLastPage is reset here; loadFirstPage then requests currentPage as it stands and
        // appends to the adapter that is already attached.
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isLastPage = false;
                loadFirstPage();
            }
        });

        return homeView;
    }






    /**
     * Implements the adapter callback by re-requesting currentPage without advancing it, since the
     * scroll listener already advanced it before the failed request.
     */
    public void retryPageLoad() {
        loadNextPage();
    }
    /**
     * Resets all paging state, then attaches a new two-column grid adapter and listener before
     * loading, so the counters agree with the empty adapter.
     */
    public void setDoubleline(boolean first){
        PAGE_START= 1;
         isLoading = false;
         isLastPage = false;
         TOTAL_PAGES = 10;
         currentPage = 1;
        adaptergrid = new AllAdapterStatusDPGrid(getContext(),true,movieService,lines);
        adaptergrid.setCallback(this);
        gridLayoutManager = new GridLayoutManager(getContext(),2);
        // Loading and ad rows fill both columns of the grid, while text, image and video items
        // take one column each; any other view type yields -1.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch(adaptergrid.getItemViewType(position)){
                    case ITEM:
                        return 1;
                    case LOADING:
                    case NATIVEAD:
                        return 2;
                    case ITEMIMAGE:
                    case ITEMVIDEO:
                        return 1;
                    default:
                        return -1;
                }
            }
        });
        rv.setLayoutManager(gridLayoutManager);
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setAdapter(adaptergrid);
        // Removing the previous listener keeps the old mode's listener from also triggering page
        // loads on this RecyclerView.
        rv.clearOnScrollListeners();
        rv.addOnScrollListener(new PaginationScrollListener(gridLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // isLoading is set before the request so the listener does not fire again; the
                // response handler in loadNextPage clears it.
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
        // true starts from the cached request, false from loadFirstPage, which also adds a loading
        // footer.
        if (first){
            loadFirstCachedPage();
        }else {
            loadFirstPage();
        }


    }
    /**
     * Same reset and wiring as setDoubleline but with a vertical linear layout; the first flag is
     * not read here, and loading always goes through loadFirstPage.
     */
    public void setSingleline(boolean first){
        PAGE_START= 1;
         isLoading = false;
         isLastPage = false;
         TOTAL_PAGES = 10;
         currentPage = 1;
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
     * Builds the request for currentPage on the live service: the main feed when cat is 0,
     * otherwise the category request with a fixed 1, cat and the stored key.
     */
    private Call<AllMainStatus> callTopRatedMoviesApi() {
        if (cat==0){
            return movieService.getMainStatus(
                    currentPage,
                    UserStatus.getKey(getContext())
            );
        }else {
            return movieService.getCatStatus(
                    currentPage,
                    1,
                    cat,
                    UserStatus.getKey(getContext())
            );
        }

    }
    /**
     * Same choice of request as callTopRatedMoviesApi, built on the cached service.
     */
    private Call<AllMainStatus> callTopRatedMoviesApiCached() {
        if (cat==0){
            return cachedmovieservice.getMainStatus(
                    currentPage,
                    UserStatus.getKey(getContext())
            );
        }else {
            return cachedmovieservice.getCatStatus(
                    currentPage,
                    1,
                    cat,
                    UserStatus.getKey(getContext())
            );
        }

    }

    /**
     * Extracts the list of statuses from the response.
     */
    private List<StatusReadNew> fetchResults(Response<AllMainStatus> response) {

        // The body must be non-null; callers check fetchTotalPosts first.
        return response.body().getResults();
    }
    /**
     * Inserts an ad placeholder at every eleventh index of the returned list in place. With 22
     * statuses: index 11 is inserted, making 23 entries; 22 is still within the size, so another
     * goes at 22, making 24; 33 ends the loop. Using <= lets a placeholder land at the very end,
     * so 11 statuses become 12 entries, and an empty list stays empty.
     */
    private List<StatusReadNew> fetchResultsSingleLine(Response<AllMainStatus> response) {

        List<StatusReadNew> statusReadNew= response.body().getResults();
        for (int i=0;i<=statusReadNew.size();i=i+11){
            if (i!=0)
                statusReadNew.add(i,new StatusReadNew(NATIVEAD));
        }

        return statusReadNew;
    }


    /**
     * Inserts ad placeholders with gaps that alternate between 16 and 15 positions. Tracing: i=0
     * is skipped and the step is 1+15, so the first goes at 16 and extraStep becomes 0; the next
     * goes at 31 and extraStep becomes 1; then come 47 and 62. This leaves 16 statuses before the
     * first ad, then 14, then 15, and so on.
     */
    private List<StatusReadNew> fetchResultsDoubleLine(Response<AllMainStatus> response) {
        int extraStep=1;
        List<StatusReadNew> statusReadNew= response.body().getResults();

        for (int i = 0; i<=statusReadNew.size(); i=i+extraStep+15){
            if (i!=0){
                statusReadNew.add(i,new StatusReadNew(NATIVEAD));
                if (extraStep==1){
                    extraStep=0;
                }else{
                    extraStep=1;
                }

            }
        }
        return statusReadNew;
    }

    /**
     * Extracts the total page count from the response.
     */
    private int fetchTotalPages(Response<AllMainStatus> response) {
        // The body must be non-null; every caller reads it only after fetchTotalPosts did not
        // return -1.
        return response.body().getTotal_pages();
    }

    /**
     * Extracts the total post count from the response, or -1 if there is no body.
     */
    private int fetchTotalPosts(Response<AllMainStatus> response) {
        // Retrofit leaves the body null for unsuccessful HTTP responses, and the callers treat the
        // resulting -1 as an error.
        AllMainStatus allMainStatus = response.body();
        if (allMainStatus == null) {
            return -1;
        }
        return allMainStatus.getTotal_posts();
    }


    private boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Any active network counts as connected; a null Context here would throw.
        return connectivityManager.getActiveNetworkInfo() != null;
    }




    /**
     * Unlike loadFirstPage, a response without a body is ignored, no loading footer is added and
     * isLastPage is never set, so paging relies on the scroll listener alone.
     */
    private void loadFirstCachedPage() {
        Log.e(TAG, "loadFirstCachedPage: " + currentPage );
        hideErrorView();
        callTopRatedMoviesApiCached().enqueue(new Callback<AllMainStatus>() {
            @Override
            public void onResponse(Call<AllMainStatus> call, Response<AllMainStatus> response) {
                hideErrorView();

                if (fetchTotalPosts(response)!=-1) {
                    // The empty default means that a lines value other than 1 or 2 adds nothing.
                    List<StatusReadNew> results = new ArrayList<>();

                    if (lines==1) {
                        results = fetchResultsSingleLine(response);
                    }else if (lines==2){
                        results = fetchResultsDoubleLine(response);
                    }

                    // The progress bar is hidden only when a body arrived; it stays visible on an
                    // empty response.
                    progressBar.setVisibility(View.GONE);
                    if (lines==1){
                        adapter.addAll(results);
                    }else if (lines==2){
                        adaptergrid.addAll(results);
                    }


                    TOTAL_PAGES = fetchTotalPages(response);
                }


            }

            @Override
            public void onFailure(Call<AllMainStatus> call, Throwable t) {
                t.printStackTrace();
                showErrorView(t);
            }
        });

    }

    private void loadFirstPage() {
        Log.e(TAG, "loadFirstPage: " + currentPage);
        hideErrorView();
        // With no active network the cached service is queried instead, and its results get no ad
        // placeholders.
        if (isNetworkConnected()) {
            callTopRatedMoviesApi().enqueue(new Callback<AllMainStatus>() {
                @Override
                public void onResponse(Call<AllMainStatus> call, Response<AllMainStatus> response) {
                    hideErrorView();

                    int posts = fetchTotalPosts(response);
                    if (posts == -1) {
                        // A missing body shows the error layout and stops further paging until
                        // Retry clears isLastPage.
                        displayErrorView();
                        isLastPage=true;
                    } else {
                        List<StatusReadNew> results = new ArrayList<>();

                        if (lines == 1) {
                            results = fetchResultsSingleLine(response);
                        } else if (lines == 2) {
                            results = fetchResultsDoubleLine(response);
                        }

                        progressBar.setVisibility(View.GONE);
                        if (lines == 1) {
                            adapter.addAll(results);
                        } else if (lines == 2) {
                            adaptergrid.addAll(results);
                        }


                        TOTAL_PAGES = fetchTotalPages(response);


                        // While pages remain, a loading footer row is appended. With currentPage 1
                        // and TOTAL_PAGES 1 the footer is still added; the request for page 2 then
                        // finds 2 > 1 and sets isLastPage.
                        if (currentPage <= TOTAL_PAGES) {
                            if (lines == 1) {
                                adapter.addLoadingFooter();
                            } else if (lines==2) {
                                adaptergrid.addLoadingFooter();
                            }
                        } else isLastPage = true;
                    }

                }

                @Override
                public void onFailure(Call<AllMainStatus> call, Throwable t) {
                                        t.printStackTrace();
                    showErrorView(t);
                }
            });
        }else {
            callTopRatedMoviesApiCached().enqueue(new Callback<AllMainStatus>() {
                @Override
                public void onResponse(Call<AllMainStatus> call, Response<AllMainStatus> response) {
                    hideErrorView();
                    int posts = fetchTotalPosts(response);
                    if (posts == -1) {
                        displayErrorView();
                        isLastPage=true;
                    }else{
                        // Offline results are added as received, without ad placeholders.
                        List<StatusReadNew> results = fetchResults(response);
                        progressBar.setVisibility(View.GONE);

                        if (lines==1){
                            adapter.addAll(results);
                        }else if (lines==2){
                            adaptergrid.addAll(results);
                        }

                        TOTAL_PAGES = fetchTotalPages(response);

                        if (currentPage <= TOTAL_PAGES) {
                            if (lines==1){
                                adapter.addLoadingFooter();
                            }else if (lines==2){
                                adaptergrid.addLoadingFooter();
                            }

                        }
                        else isLastPage = true;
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
     * Returns the same fixed text for every throwable.
     */
    private String fetchErrorMessage(Throwable throwable) {
        return "Sorry! Couldn't fetch Posts. \n Might be internet is not available. or \n Server Not Responding!! Please try after some time.";
    }

    /**
     * Used when a response has no body; it acts only while the error layout is hidden, so repeated
     * calls keep the first text.
     */
    private void displayErrorView() {
        if (errorLayout.getVisibility() == View.GONE) {
            errorLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            txtError.setText(fetchErrorMessage(new Throwable()));

        }
    }

    /**
     * Acts only while the error layout is hidden, so a second failure does not replace the text
     * already shown.
     */
    private void showErrorView(Throwable throwable) {
        if (errorLayout.getVisibility() == View.GONE) {
            errorLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);

            txtError.setText(fetchErrorMessage(throwable));
        }
    }

    /**
     * Hiding the error layout brings back the progress bar, which then stays until a successful
     * first-page response hides it.
     */
    private void hideErrorView() {
        if (errorLayout.getVisibility() == View.VISIBLE) {
            errorLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Loads currentPage, which the scroll listener has already advanced, and appends it to the
     * adapter picked by lines. A failure hands the message to that adapter's retry row rather than
     * to the full-screen error layout.
     */
    private void loadNextPage(){
        Log.e(TAG, "loadNextPage: " + currentPage);
        if (isNetworkConnected()) {
            callTopRatedMoviesApi().enqueue(new Callback<AllMainStatus>() {
                @Override
                public void onResponse(Call<AllMainStatus> call, Response<AllMainStatus> response) {
                    // The old footer is removed before the new page is appended, so the footer is
                    // added again only at the end of the list.
                    if (lines==1){
                        adapter.removeLoadingFooter();
                    }else if (lines==2){
                        adaptergrid.removeLoadingFooter();
                    }

                    // Cleared on any response, even one without a body, so the listener may
                    // request again unless isLastPage is set below.
                    isLoading = false;
                    int posts = fetchTotalPosts(response);
                    if (posts == -1) {
                        displayErrorView();
                        isLastPage=true;
                    }else {
                        List<StatusReadNew> results = new ArrayList<>();

                        if (lines==1) {
                            results = fetchResultsSingleLine(response);
                        }else if (lines==2){
                            results = fetchResultsDoubleLine(response);
                        }


                        if (lines==1){
                            adapter.addAll(results);
                        }else if (lines==2){
                            adaptergrid.addAll(results);
                        }


                        TOTAL_PAGES = fetchTotalPages(response);

                        if (currentPage <= TOTAL_PAGES) {
                            if (lines==1){
                                adapter.addLoadingFooter();
                            }else if (lines==2){
                                adaptergrid.addLoadingFooter();
                            }
                        }else isLastPage = true;
                    }
                }


                @Override
                public void onFailure(Call<AllMainStatus> call, Throwable t) {
                    t.printStackTrace();
                    if (lines==1){
                        // The adapter shows its retry row; retryPageLoad then requests the same
                        // page again.
                        adapter.showRetry(true,fetchErrorMessage(t));
                    }else if (lines==2){
                        adaptergrid.showRetry(true,fetchErrorMessage(t));
                    }

                }
            });
        }else {
            callTopRatedMoviesApiCached().enqueue(new Callback<AllMainStatus>() {
                @Override
                public void onResponse(Call<AllMainStatus> call, Response<AllMainStatus> response) {
                    if (lines==1){
                        adapter.removeLoadingFooter();
                    }else if (lines==2){
                        adaptergrid.removeLoadingFooter();
                    }

                    isLoading = false;
                    int posts = fetchTotalPosts(response);
                    if (posts == -1) {
                        displayErrorView();
                        isLastPage=true;
                    }else {
                        // Offline pages come from the cached service and are added without ad
                        // placeholders.
                        List<StatusReadNew> results = fetchResults(response);

                        if (lines==1){
                            adapter.addAll(results);
                        }else if (lines==2){
                            adaptergrid.addAll(results);
                        }

                        TOTAL_PAGES = fetchTotalPages(response);

                        if (currentPage <= TOTAL_PAGES) {
                            if (lines==1){
                                adapter.addLoadingFooter();
                            }else if (lines==2){
                                adaptergrid.addLoadingFooter();
                            }
                        }
                        else isLastPage = true;
                    }
                }



                @Override
                public void onFailure(Call<AllMainStatus> call, Throwable t) {
                    t.printStackTrace();
                    if (lines==1){
                        adapter.showRetry(true,fetchErrorMessage(t));
                    }else if (lines==2){
                        adaptergrid.showRetry(true,fetchErrorMessage(t));
                    }
                }
            });
        }
    }

}
