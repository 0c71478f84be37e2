/*
 * Shows a paged feed of video statuses in one of three layouts, a single-column list or a grid of
 * two or three columns, and fetches each page through a Retrofit MovieService. The layout number
 * in lines decides three things: which of three adapters receives data, how native ad placeholders
 * are spaced within each page, and how wide full-row items are. lines is restored from UserStatus
 * and changed by three icon buttons. Each setXline method resets the shared paging fields, builds
 * a new adapter and scroll listener, and calls loadFirstPage; that listener then advances
 * currentPage and calls loadNextPage. Both loaders use the live service when a network is active
 * and the cached one otherwise, and both end by adding a loading footer or marking the last page.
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
import com.fenvetra.natelugustatus.adapter.PaginationVideoAdapter;
import com.fenvetra.natelugustatus.api.MovieService;
import com.fenvetra.natelugustatus.api.RetrofitManager;
import com.fenvetra.natelugustatus.models.AllMainStatus;
import com.fenvetra.natelugustatus.models.StatusReadNew;
import com.fenvetra.natelugustatus.utils.PaginationAdapterCallback;
import com.fenvetra.natelugustatus.utils.PaginationScrollListener;
import com.fenvetra.natelugustatus.utils.UserStatus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the PaginationAdapterCallback for whichever adapter is current, since each setXline
 * hands this fragment to its new adapter through setCallback, so an adapter's retry reaches
 * retryPageLoad.
 */
public class VideoFeed extends Fragment implements PaginationAdapterCallback {

        private static final String TAG = "Home";
        View homeView;
        private LinearLayout mSignInButtonGoogle;
        /**
         * View-type codes compared against the adapter's getItemViewType in the grid span lookups;
         * NATIVEAD is also the type given to the ad placeholders that the fetchResults variants
         * insert into every page.
         */
        public final int ITEM = 0;
        ProgressBar progressBar;
        LinearLayout errorLayout;
        Button btnRetry;
        /**
         * Adapter for the single-column list; setSingleline replaces it with a new instance each
         * time that layout is chosen.
         */
        PaginationVideoAdapter adapter;
        /**
         * Adapter for the two-column grid; setDoubleline replaces it with a new instance each time
         * that layout is chosen.
         */
        AllAdapterStatusDPGrid adaptergrid;
        /**
         * Adapter for the three-column grid, of the same class as adaptergrid; the lines value
         * passed to its constructor is what sets it apart.
         */
        AllAdapterStatusDPGrid adaptergridthree;
        TextView txtError;
        public final int LOADING = 1;
        public final int ITEMIMAGE = 2;
        public final int ITEMVIDEO = 3;
        public final int NATIVEAD = 4;
        LinearLayoutManager linearLayoutManager;
        /**
         * Shared by setDoubleline and setThreeline, so it holds the manager of whichever grid was
         * set up last.
         */
        GridLayoutManager gridLayoutManager;
        RecyclerView rv;
        private RetrofitManager retrofitManager;
        private RelativeLayout mainview;
        ImageView doubleline;
        ImageView singleline;
        ImageView threeline;
        /**
         * The layout chosen for this VideoFeed instance. It must be 1, 2 or 3 for any adapter to
         * receive data.
         */
        public int lines = 1;
        /**
         * Built from getCachedRetrofitNew and used instead of movieService whenever
         * isNetworkConnected reports no active network.
         */
        private MovieService cachedmovieservice;
        private MovieService movieService;
        private int PAGE_START = 1;
        /**
         * Set by a scroll listener just before each loadNextPage and cleared when that request's
         * response arrives, so the listener does not start a second request meanwhile.
         */
        private boolean isLoading = false;
        /**
         * Set once a response comes back without a body, or for a page number above TOTAL_PAGES;
         * the scroll listeners read it through their isLastPage override.
         */
        private boolean isLastPage = false;
        /**
         * Default until the first response replaces it with the server's total_pages; each
         * setXline puts it back to 10.
         */
        private int TOTAL_PAGES = 10;
        /**
         * Page number sent by the next request. It starts at 1 and is advanced only in
         * loadMoreItems, so a retry sends the same page again.
         */
        public int currentPage = 1;
        /**
         * Category id read from the fragment arguments; 0 selects the uncategorised getVideo
         * endpoint, anything else getCatVideo.
         */
        int cat=0;


        /**
         * Hides the error panel and brings back the progress bar, but only when the panel is
         * showing, so a call with no error on screen changes nothing.
         */
        private void hideErrorView() {
            if (errorLayout.getVisibility() == View.VISIBLE) {
                errorLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        /**
         * @param throwable required for {@link #fetchErrorMessage(Throwable)}
         */
        private void showErrorView(Throwable throwable) {
            // Acts only from GONE, so a panel that is already visible keeps its first text.
            if (errorLayout.getVisibility() == View.GONE) {
                errorLayout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                txtError.setText(fetchErrorMessage(throwable));
            }
        }

        /**
         * @return error message shown to the user
         */
        private String fetchErrorMessage(Throwable throwable) {
            // The text is fixed, whatever throwable is passed in.
            return "Sorry! Couldn't fetch Posts. \n Might be internet is not available. or \n Server Not Responding!! Please try after some time.";
        }

        private List<StatusReadNew> fetchResultsSingleLine(Response<AllMainStatus> response) {
            // Reads the body without a null check, so callers first rule out a missing body
            // through fetchTotalPosts.
            List<StatusReadNew> movies = response.body().getResults();

            // inserts a native ad placeholder every 9 positions, never at the start
            for (int index = 0; index <= movies.size(); index = index + 9) {
                // movies.size() is read again after each insert, so the bound grows with the ads.
                // With 20 statuses: ad at 9 (size 21), ad at 18 (size 22), then 27 > 22 stops,
                // giving 9 statuses, an ad, 8 statuses, an ad, 3 statuses. Because the bound uses
                // <=, a page of exactly 9 ends with an ad appended at index 9.
                if (index != 0) {
                    movies.add(index, new StatusReadNew(NATIVEAD));
                }
            }
            return movies;
        }

        private List<StatusReadNew> fetchResultsDoubleLine(Response<AllMainStatus> response) {
            List<StatusReadNew> movies = response.body().getResults();
            // Grows by one per inserted ad and widens every following step by that amount.
            int number = 0;

            // inserts native ad placeholders at a spacing that grows by one after each ad
            for (int index = 0; index <= movies.size(); index = index + number + 10) {
                // Index 0 is skipped without touching number, so the first step is a plain 10. Ads
                // then land at 10, 21, 33, 46, with steps of 11, 12 and 13, which leaves blocks of
                // 10, 10, 11 and 12 statuses between them. number is local, so the spacing starts
                // over on every page.
                if (index != 0) {
                    movies.add(index, new StatusReadNew(NATIVEAD));
                    number++;
                }
            }
            return movies;
        }
        private List<StatusReadNew> fetchResultsThreeLine(Response<AllMainStatus> response) {
            List<StatusReadNew> movies = response.body().getResults();
            // number is the extra step, 0 or 1, and isthree records which of the two steps comes
            // next.
            int number=0,isthree=0;

            // inserts native ad placeholders with a spacing alternating between 16 and 15
            for (int index = 0; index <= movies.size(); index = index + number + 15) {
                // Trace: the first insert is at 15; number becomes 1, so the next is at 31; number
                // returns to 0, so the next is at 46, then 62. That gives blocks of 15, 15, 14 and
                // 15 statuses between the ads.
                if (index != 0) {
                    movies.add(index, new StatusReadNew(NATIVEAD));
                    if(isthree==1){
                        isthree=0;
                        number=0;

                    } else{
                        number++;
                        isthree=1;

                    }
                }
            }
            return movies;
        }
        /**
         * @param response the API response
         * @return the statuses contained in the response
         */
        private List<StatusReadNew> fetchResults(Response<AllMainStatus> response) {
            return response.body().getResults();
        }

        /**
         * @param response extracts last page from response
         * @return
         */
        private int fetchTotalPages(Response<AllMainStatus> response) {
            // Reads the body without a null check; every loader calls it only after
            // fetchTotalPosts has ruled out a missing body.
            return response.body().getTotal_pages();
        }

        private int fetchTotalPosts(Response<AllMainStatus> response) {
            AllMainStatus allMainStatus = response.body();

            // A missing body, as Retrofit gives for a non-2xx response, becomes -1, which every
            // loader treats as a refused page: error panel plus isLastPage.
            if (null == allMainStatus) {
                return -1;
            }
            return allMainStatus.getTotal_posts();
        }

        /**
         * Requests the current page of videos, filtered by category when one is set.
         * Same call is used for the first page and for pagination.
         */
        private Call<AllMainStatus> callTopRatedMoviesApi() {
            // Uses currentPage as it stands, so callers set it first; the key from UserStatus goes
            // with every request.
            if(cat==0){
                return movieService.getVideo(
                        currentPage,
                        UserStatus.getKey(getContext())
                );

            }
                return movieService.getCatVideo(
                        currentPage,
                        cat,
                        UserStatus.getKey(getContext())
                );

        }


        /**
         * Same branching as callTopRatedMoviesApi but through the cached service, so the offline
         * path asks for the same page and category.
         */
        private Call<AllMainStatus> callTopRatedMoviesApiCached() {
            if(cat==0){
            return cachedmovieservice.getVideo(
                    currentPage,
                    UserStatus.getKey(getContext())
            );}
            return cachedmovieservice.getCatVideo(
                    currentPage,
                    cat,
                    UserStatus.getKey(getContext())
            );

        }

        private boolean isNetworkConnected() {
            // A non-null active network counts as connected and no reachability test is made; a
            // false result sends the loaders to the cached service.
            ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm.getActiveNetworkInfo() != null;
        }

        private void loadFirstPage() {

            // Clears a previous error before the request, so a retry shows the progress bar again.
            hideErrorView();
            if (isNetworkConnected() == true) {
                // The callbacks run after the request returns and pick the adapter from lines at
                // that moment, not from when the request was sent.
                callTopRatedMoviesApi().enqueue(new Callback<AllMainStatus>() {
                    @Override
                    public void onResponse(Call<AllMainStatus> call, Response<AllMainStatus> response) {
                        // Got data. Send it to adapter

                        hideErrorView();

                        // Checked before any fetchResults call, since those read the body without
                        // a null check.
                        if (fetchTotalPosts(response) == -1) {
                            displayErrorView();
                            isLastPage = true;
                        } else {
                            // Any lines value other than 1 or 2 takes the three-column ad spacing,
                            // but only 1, 2 and 3 have an adapter to receive the result.
                            List<StatusReadNew> results = new ArrayList<>() ;
                            if (lines == 1){
                                results = fetchResultsSingleLine(response);}
                            else if(lines == 2){
                                results = fetchResultsDoubleLine(response);
                            }else {
                                results = fetchResultsThreeLine(response);

                            }
                            // The progress bar stays up until data is in; on the -1 path
                            // displayErrorView hides it instead.
                            progressBar.setVisibility(View.GONE);

                            if (lines == 1 ) {
                                adapter.addAll(results);
                            } else if (lines == 2) {
                                adaptergrid.addAll(results);
                            } else if (lines == 3) {
                                adaptergridthree.addAll(results);
                            }
                            // Replaces the default of 10 with the server total, which the scroll
                            // listener can read through getTotalPageCount.
                            TOTAL_PAGES = fetchTotalPages(response);

                            // With a total of 3, pages 1 to 3 each end with a loading footer, and
                            // only the response for page 4 sets isLastPage.
                            if (currentPage <= TOTAL_PAGES) {
                                if (lines == 1 ) {
                                    adapter.addLoadingFooter();
                                } else if (lines == 2) {
                                    adaptergrid.addLoadingFooter();
                                } else if (lines == 3) {
                                    adaptergridthree.addLoadingFooter();
                                }
                            } else {
                                isLastPage = true;
                            }
                        }



                    }

                    @Override
                    public void onFailure(Call<AllMainStatus> call, Throwable t) {
                        // First-page failures use the full-screen error panel, while loadNextPage
                        // hands the message to the adapter's retry row.
                        t.printStackTrace();
                        showErrorView(t);
                    }
                });
            }else {
                // Offline path: the same handling as above, applied to the call built from the
                // cached service.
                callTopRatedMoviesApiCached().enqueue(new Callback<AllMainStatus>() {
                    @Override
                    public void onResponse(Call<AllMainStatus> call, Response<AllMainStatus> response) {
                        // Got data. Send it to adapter

                        hideErrorView();

                        if (fetchTotalPosts(response) == -1) {
                            displayErrorView();
                            isLastPage = true;
                        } else {
                            List<StatusReadNew> results = new ArrayList<>() ;
                            if (lines == 1){
                                results = fetchResultsSingleLine(response);}
                            else if(lines == 2){
                                results = fetchResultsDoubleLine(response);
                            }else {
                                results = fetchResultsThreeLine(response);

                            }
                            progressBar.setVisibility(View.GONE);

                            if (lines == 1 ) {
                                adapter.addAll(results);
                            } else if (lines == 2) {
                                adaptergrid.addAll(results);
                            } else if (lines == 3) {
                                adaptergridthree.addAll(results);
                            }
                            TOTAL_PAGES = fetchTotalPages(response);

                            if (currentPage <= TOTAL_PAGES) {
                                if (lines == 1 ) {
                                    adapter.addLoadingFooter();
                                } else if (lines == 2) {
                                    adaptergrid.addLoadingFooter();
                                } else if (lines == 3) {
                                    adaptergridthree.addLoadingFooter();
                                }
                            } else {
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

        private void loadNextPage() {
            // currentPage has already been advanced by loadMoreItems, or left as it was for a
            // retry through retryPageLoad.
            Log.d(TAG, "loadNextPage: " + currentPage);
            if (isNetworkConnected() == true) {
                callTopRatedMoviesApi().enqueue(new Callback<AllMainStatus>() {
                    @Override
                    public void onResponse(Call<AllMainStatus> call, Response<AllMainStatus> response) {
                        // The footer is removed before new rows are added, so the rows follow the
                        // last item instead of the footer, and a fresh footer can then go below
                        // them.
                        if (lines == 1) {
                            adapter.removeLoadingFooter();
                        } else if (lines == 2) {
                            adaptergrid.removeLoadingFooter();
                        } else if (lines == 3) {
                            adaptergridthree.removeLoadingFooter();
                        }
                        // Cleared on any response, a refused page included, so the scroll listener
                        // may ask again unless isLastPage has now been set.
                        isLoading = false;

                        // Same body guard as in loadFirstPage, checked before the body is read.
                        if (fetchTotalPosts(response) == -1) {
                            displayErrorView();
                            isLastPage = true;
                        } else {

                            List<StatusReadNew> results = new ArrayList<>();
                            if (lines == 1) {
                                results = fetchResultsSingleLine(response);
                            } else if (lines == 2) {
                                results = fetchResultsDoubleLine(response);
                            } else {
                                results = fetchResultsThreeLine(response);

                            }
                            if (lines == 1) {
                                adapter.addAll(results);
                            } else if (lines == 2) {
                                adaptergrid.addAll(results);
                            } else if (lines == 3) {
                                adaptergridthree.addAll(results);
                            }

                            // Same footer rule as in loadFirstPage: the footer stays while
                            // currentPage does not exceed the reported total.
                            TOTAL_PAGES = fetchTotalPages(response);

                            if (currentPage <= TOTAL_PAGES) {
                                if (lines == 1) {
                                    adapter.addLoadingFooter();
                                } else if (lines == 2) {
                                    adaptergrid.addLoadingFooter();
                                } else if (lines == 3) {
                                    adaptergridthree.addLoadingFooter();
                                }
                            } else {
                                isLastPage = true;
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<AllMainStatus> call, Throwable t) {
                        t.printStackTrace();
                        // The retry row is shown inside the current adapter; its retry comes back
                        // through retryPageLoad, which sends currentPage unchanged.
                        if (lines == 1) {
                            adapter.showRetry(true, fetchErrorMessage(t));
                        } else if (lines == 2) {
                            adaptergrid.showRetry(true, fetchErrorMessage(t));
                        } else if (lines == 3) {
                            adaptergridthree.showRetry(true, fetchErrorMessage(t));
                        }
                    }
                });
            }else{
                // Offline path, identical to the branch above apart from the service.
                callTopRatedMoviesApiCached().enqueue(new Callback<AllMainStatus>() {
                    @Override
                    public void onResponse(Call<AllMainStatus> call, Response<AllMainStatus> response) {
                        if (lines == 1) {
                            adapter.removeLoadingFooter();
                        } else if (lines == 2) {
                            adaptergrid.removeLoadingFooter();
                        } else if (lines == 3) {
                            adaptergridthree.removeLoadingFooter();
                        }
                        isLoading = false;

                        if (fetchTotalPosts(response) == -1) {
                            displayErrorView();
                            isLastPage = true;
                        } else {

                            List<StatusReadNew> results = new ArrayList<>();
                            if (lines == 1) {
                                results = fetchResultsSingleLine(response);
                            } else if (lines == 2) {
                                results = fetchResultsDoubleLine(response);
                            } else {
                                results = fetchResultsThreeLine(response);

                            }
                            if (lines == 1) {
                                adapter.addAll(results);
                            } else if (lines == 2) {
                                adaptergrid.addAll(results);
                            } else if (lines == 3) {
                                adaptergridthree.addAll(results);
                            }

                            TOTAL_PAGES = fetchTotalPages(response);

                            if (currentPage <= TOTAL_PAGES) {
                                if (lines == 1) {
                                    adapter.addLoadingFooter();
                                } else if (lines == 2) {
                                    adaptergrid.addLoadingFooter();
                                } else if (lines == 3) {
                                    adaptergridthree.addLoadingFooter();
                                }
                            } else {
                                isLastPage = true;
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<AllMainStatus> call, Throwable t) {
                        t.printStackTrace();
                        if (lines == 1) {
                            adapter.showRetry(true, fetchErrorMessage(t));
                        } else if (lines == 2) {
                            adaptergrid.showRetry(true, fetchErrorMessage(t));
                        } else if (lines == 3) {
                            adaptergridthree.showRetry(true, fetchErrorMessage(t));
                        }
                    }
                });
            }
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);


        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // Inflate the layout for this fragment


            homeView = inflater.inflate(R.layout.fragment_video, container, false);
            // getArguments() is dereferenced directly, so the fragment must be given an arguments
            // Bundle before its view is created; a missing "cat" key means 0.
            cat = getArguments().getInt("cat", 0);
            // Two separate RetrofitManager instances supply the live and cached services that the
            // loaders switch between.
            movieService = (new RetrofitManager(getContext()).getRetrofitNew()).create(MovieService.class);
            cachedmovieservice = (new RetrofitManager(getContext()).getCachedRetrofitNew()).create(MovieService.class);


            mainview = homeView.findViewById(R.id.mainview);
            singleline = homeView.findViewById(R.id.oneline);
            doubleline = homeView.findViewById(R.id.twoline);


            threeline = homeView.findViewById(R.id.threeline);

            rv = homeView.findViewById(R.id.main_recycler);

            progressBar = homeView.findViewById(R.id.main_progress);

            errorLayout = homeView.findViewById(R.id.error_layout);

            btnRetry = homeView.findViewById(R.id.error_btn_retry);

            txtError = homeView.findViewById(R.id.error_txt_cause);



            // Restores the saved layout. A stored value other than 1, 2 or 3 leaves every adapter
            // unset and loads nothing until an icon is tapped.
            if (UserStatus.getLineVideo(getContext()) == 1) {
                lines = 1;
                // MULTIPLY with the accent colour marks the selected icon; the other two get the
                // light text colour.
                singleline.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorAccent), android.graphics.PorterDuff.Mode.MULTIPLY);
                doubleline.setColorFilter(ContextCompat.getColor(getContext(), R.color.light_text), android.graphics.PorterDuff.Mode.MULTIPLY);
                threeline.setColorFilter(ContextCompat.getColor(getContext(), R.color.light_text), android.graphics.PorterDuff.Mode.MULTIPLY);
                setSingleline();
            } else if (UserStatus.getLineVideo(getContext()) == 2) {
                lines = 2;
                singleline.setColorFilter(ContextCompat.getColor(getContext(), R.color.light_text), android.graphics.PorterDuff.Mode.MULTIPLY);
                doubleline.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorAccent), android.graphics.PorterDuff.Mode.MULTIPLY);
                threeline.setColorFilter(ContextCompat.getColor(getContext(), R.color.light_text), android.graphics.PorterDuff.Mode.MULTIPLY);
                setDoubleline();
            }else if (UserStatus.getLineVideo(getContext()) == 3) {
                lines = 3;
                singleline.setColorFilter(ContextCompat.getColor(getContext(), R.color.light_text), android.graphics.PorterDuff.Mode.MULTIPLY);
                doubleline.setColorFilter(ContextCompat.getColor(getContext(), R.color.light_text), android.graphics.PorterDuff.Mode.MULTIPLY);
                threeline.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorAccent), android.graphics.PorterDuff.Mode.MULTIPLY);
                setThreeline();
            }
            singleline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Saves the choice so the next onCreateView restores it, then rebuilds the
                    // list from page 1.
                    UserStatus.setLineVideo(1, getContext());
                    singleline.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorAccent), android.graphics.PorterDuff.Mode.MULTIPLY);
                    doubleline.setColorFilter(ContextCompat.getColor(getContext(), R.color.light_text), android.graphics.PorterDuff.Mode.MULTIPLY);
                    threeline.setColorFilter(ContextCompat.getColor(getContext(), R.color.light_text), android.graphics.PorterDuff.Mode.MULTIPLY);
                    // Assigned before setSingleline so that the loaders, which branch on lines,
                    // feed the new list adapter.
                    lines = 1;
                    // Shown while the new first page loads; loadFirstPage's response hides it.
                    progressBar.setVisibility(View.VISIBLE);

                    setSingleline();
                }
            });

            doubleline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserStatus.setLineVideo(2, getContext());
                    singleline.setColorFilter(ContextCompat.getColor(getContext(), R.color.light_text), android.graphics.PorterDuff.Mode.MULTIPLY);
                    doubleline.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorAccent), android.graphics.PorterDuff.Mode.MULTIPLY);
                    threeline.setColorFilter(ContextCompat.getColor(getContext(), R.color.light_text), android.graphics.PorterDuff.Mode.MULTIPLY);
                    // Must come before setDoubleline, which passes lines to the grid adapter's
                    // constructor and whose loaders branch on it.
                    lines = 2;
                    progressBar.setVisibility(View.VISIBLE);

                    setDoubleline();

                }
            });
            threeline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserStatus.setLineVideo(3, getContext());
                    singleline.setColorFilter(ContextCompat.getColor(getContext(), R.color.light_text), android.graphics.PorterDuff.Mode.MULTIPLY);
                    doubleline.setColorFilter(ContextCompat.getColor(getContext(), R.color.light_text), android.graphics.PorterDuff.Mode.MULTIPLY);
                    threeline.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorAccent), android.graphics.PorterDuff.Mode.MULTIPLY);

                    // Must come before setThreeline, for the same reason as in the two-column
                    // listener.
                    lines = 3;
                    progressBar.setVisibility(View.VISIBLE);

                    setThreeline();

                }
            });


            // Retry re-requests currentPage as it stands, on the same adapter. The layout and
            // paging state are not reset, except that a refused page no longer ends paging.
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
         * Variant of showErrorView for a missing body, where there is no throwable; it builds a
         * blank one only to get the fixed message.
         */
        private void displayErrorView() {
            if (errorLayout.getVisibility() == View.GONE) {
                errorLayout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);

                txtError.setText(fetchErrorMessage(new Throwable()));
            }
        }

        /**
         * Called by an adapter through PaginationAdapterCallback. It does not advance currentPage,
         * so the page that failed is requested again.
         */
        public void retryPageLoad() {
            loadNextPage();
        }

        /**
         * Resets the paging fields so the new grid starts from page 1 with the default total.
         */
        public void setDoubleline() {
            PAGE_START = 1;
            isLoading = false;
            isLastPage = false;
            TOTAL_PAGES = 10;
            currentPage = 1;
            // Built after lines is set, since the adapter takes lines; the previous adapter is
            // dropped together with its items.
            adaptergrid = new AllAdapterStatusDPGrid(getContext(), true, movieService, lines);
            adaptergrid.setCallback(this);
            gridLayoutManager = new GridLayoutManager(getContext(), 2);
            // Full-row items span both columns: the loading footer and the ad placeholders take 2,
            // status items take 1. The cases are this class's constants, compared against the
            // adapter's view types.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    switch (adaptergrid.getItemViewType(position)) {

                        case ITEM:
                            return 1;
                        case LOADING:
                            return 2;
                        case ITEMIMAGE:
                            return 1;
                        case ITEMVIDEO:
                            return 1;
                        case NATIVEAD:
                            return 2;
                        default:
                            return -1;
                    }
                }
            });
            rv.setLayoutManager(gridLayoutManager);
            rv.setItemAnimator(new DefaultItemAnimator());
            rv.setAdapter(adaptergrid);
            // Removes the previous layout's listener so only one listener advances currentPage.
            rv.clearOnScrollListeners();
            rv.addOnScrollListener(new PaginationScrollListener(gridLayoutManager) {
                @Override
                protected void loadMoreItems() {
                    // isLoading is set and currentPage bumped before the request, because
                    // callTopRatedMoviesApi reads currentPage when it builds the call. After page
                    // 1, the first trigger asks for page 2.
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

            // Fetches page 1 into the new adapter; the progress bar stays visible until it
            // returns.
            loadFirstPage();

        }


        public void setSingleline() {
            PAGE_START = 1;
            isLoading = false;
            isLastPage = false;
            TOTAL_PAGES = 10;
            currentPage = 1;
            // The list adapter takes no lines value, unlike the grid adapters.
            adapter = new PaginationVideoAdapter(getContext(), movieService);
            adapter.setCallback(this);
            // A plain vertical list needs no span lookup, since every row fills the width.
            linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            rv.setLayoutManager(linearLayoutManager);
            rv.setItemAnimator(new DefaultItemAnimator());
            rv.setAdapter(adapter);
            rv.clearOnScrollListeners();
            rv.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
                @Override
                protected void loadMoreItems() {
                    // Same trigger as in the grid layouts: mark loading, move to the next page,
                    // then request it.
                    isLoading = true;
                    currentPage += 1;
                    Log.e("I", " am cause " + currentPage);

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


        public void setThreeline() {

            PAGE_START = 1;
            isLoading = false;
            isLastPage = false;
            TOTAL_PAGES = 10;
            currentPage = 1;
            // Same class as the two-column adapter; the lines value, 3 here, is what tells them
            // apart.
            adaptergridthree = new AllAdapterStatusDPGrid(getContext(), true, movieService, lines);
            adaptergridthree.setCallback(this);
            gridLayoutManager = new GridLayoutManager(getContext(), 3);
            // The footer and the ads span all 3 columns, and status items take one cell each.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    switch (adaptergridthree.getItemViewType(position)) {

                        case ITEM:
                            return 1;
                        case LOADING:
                            return 3;
                        case ITEMIMAGE:
                            return 1;
                        case ITEMVIDEO:
                            return 1;
                        case NATIVEAD:
                            return 3;
                        default:
                            return -1;
                    }
                }
            });
            rv.setLayoutManager(gridLayoutManager);
            rv.setItemAnimator(new DefaultItemAnimator());
            rv.setAdapter(adaptergridthree);
            // Removes the previous layout's listener so the three-column grid alone drives paging.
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
            // Loads page 1, which fetchResultsThreeLine spaces with ads for the three-column grid.
            loadFirstPage();
        }

    }
