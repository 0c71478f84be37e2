/*
 * Shows a vertically paged feed of video statuses, one full-screen row at a time, and plays the
 * row that has settled with ExoPlayer. onCreateView builds the list, seeding it with a status
 * passed as JSON when one is present, and then loadFirstPage fetches a page through Retrofit. When
 * the device is offline it uses a cached service instead. The scroll listener reports each settled
 * row to rowSettled, which releases the old player, builds a new one for that row through
 * Set_Player, and calls loadNextPage when the second-to-last row settles. The steps share
 * currentPage, isLoading, isLastPage, TOTAL_PAGES and privious_player, and the lifecycle and
 * visibility callbacks pause, resume or release that one player.
 */
package com.fenvetra.natelugustatus.Fragments;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ui.PlayerView;
import com.leo.simplearcloader.SimpleArcLoader;
import com.fenvetra.natelugustatus.DataBaseHelper;
import com.fenvetra.natelugustatus.MyApplication;
import com.fenvetra.natelugustatus.R;
import com.fenvetra.natelugustatus.adapter.VideoAdapter;
import com.fenvetra.natelugustatus.api.MovieService;
import com.fenvetra.natelugustatus.api.RetrofitManager;
import com.fenvetra.natelugustatus.models.AllMainStatus;
import com.fenvetra.natelugustatus.models.StatusReadNew;
import com.fenvetra.natelugustatus.utils.PaginationNewScrollListener;
import com.fenvetra.natelugustatus.utils.UserStatus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import com.danikula.videocache.HttpProxyCacheServer;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import com.google.android.exoplayer2.util.Util;

/**
 * Acts as its own Player.EventListener: every player built in Set_Player registers this fragment,
 * so onPlayerStateChanged drives the loader of whichever row was set up last.
 */
public class VideoFragmentDetail extends RootFragment implements Player.EventListener {

    VideoAdapter adapter;
    RecyclerView videoListRecycle;
    DataBaseHelper dataBaseHelper;
    LinearLayoutManager linearLayoutManager;
    View view;
    SimpleArcLoader progressBar;
    LinearLayout errorLayout;
    Button btnRetry;
    TextView txtError;
    private MovieService movieService;
    private MovieService cachedmovieservice;
    HttpProxyCacheServer proxy;
    Context context;
    Intent intent;
    /**
     * Both flags are read by the scroll listener and rowSettled. isLoading is set before
     * loadNextPage and cleared when its response arrives. isLastPage is set once currentPage
     * passes TOTAL_PAGES or a response has no body.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * Starting value only; each successful response overwrites it with the server's total_pages.
     */
    private int TOTAL_PAGES = 10;
    /**
     * Page number sent with every request. loadFirstPage sends it unchanged, and rowSettled
     * increments it before calling loadNextPage.
     */
    public int currentPage = 1;

    /**
     * Adapter position of the row now playing. -1 means none, so the first settled row, even
     * position 0, differs from it and gets a player.
     */
    public int currentVideoPage = -1;

    SimpleArcLoader simple_arc_loader_lang_player;
    /**
     * The most recently created player. Release_Privious_Player, the tap handlers and the
     * lifecycle callbacks all act on this single reference.
     */
    SimpleExoPlayer privious_player;

    public static int lines = 1;

    private int PAGE_START = 1;

    /**
     * Last value given to setUserVisibleHint; onResume only resumes playback when it is true.
     */
    boolean is_visible_to_user;

    /**
     * Removes this fragment as listener before releasing, so the released player sends no further
     * state changes to onPlayerStateChanged; the field still holds the old reference afterwards.
     */
    public void Release_Privious_Player() {
        if (privious_player != null) {
            privious_player.removeListener(this);
            privious_player.release();
        }
    }

    /**
     * Builds a player only when the layout manager currently has a view for the position;
     * otherwise nothing is created and privious_player keeps its previous reference.
     */
    public void Set_Player(int position) {

        View itemView = linearLayoutManager.findViewByPosition(position);


        if (itemView != null) {
            // Reads the item directly from the adapter's postResults list at the same position as
            // the view.
            StatusReadNew statusReadNew = adapter.postResults.get(position);

            DefaultTrackSelector trackSelector = new DefaultTrackSelector();

            final SimpleExoPlayer player = new SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).build();

            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, "TikTok"));
            String video = "";
            if (statusReadNew.getVideo() != null) {

                // Playback goes through HttpProxyCacheServer, which serves the remote file from a
                // local proxy URL and caches it while it streams.
                video = proxy.getProxyUrl(statusReadNew.getVideo());
            }


            Uri uri = Uri.parse(video);

            // A progressive source fits a single file URL. The data source factory is built with a
            // fixed user-agent string.
            player.prepare(new com.google.android.exoplayer2.source.ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri));

            // REPEAT_MODE_ALL over a one-item source loops the video until another row settles.
            player.setRepeatMode(Player.REPEAT_MODE_ALL);

            player.addListener(this);

            PlayerView playerView = itemView.findViewById(R.id.video_view);
            playerView.setPlayer(player);


            // Stored in a field so onPlayerStateChanged can toggle this row's buffering loader.
            simple_arc_loader_lang_player = itemView.findViewById(R.id.simple_arc_loader_lang_player);

            player.setPlayWhenReady(true);

            // Kept after preparing so the next rowSettled, tap or lifecycle callback acts on this
            // player.
            privious_player = player;


            // onTouch returns true for every event, so the PlayerView's own handling never sees
            // these touches and all taps go through the detector below.
            playerView.setOnTouchListener(new View.OnTouchListener() {

                private GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

                    @Override
                    public boolean onDoubleTap(MotionEvent e) {

                        // Only resumes a paused player; a double tap never pauses. The check reads
                        // this row's player, while the change goes to privious_player.
                        if (!player.getPlayWhenReady() == true) {

                            privious_player.setPlayWhenReady(true);


                        }


                        return super.onDoubleTap(e);
                    }


                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {


                        super.onSingleTapUp(e);


                        // A single tap toggles playback. GestureDetector also calls onSingleTapUp
                        // for the first tap of a double tap, so a playing video pauses on that tap
                        // and onDoubleTap then resumes it.
                        if (!player.getPlayWhenReady() == true) {

                            privious_player.setPlayWhenReady(true);

                        } else {

                            privious_player.setPlayWhenReady(false);

                        }


                        return true;

                    }

                    @Override
                    public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
                        // Flings and long presses are passed to the base class and change nothing
                        // in playback.
                        super.onFling(event1, event2, velocityX, velocityY);

                        return true;
                    }

                    @Override
                    public void onLongPress(MotionEvent e) {
                        super.onLongPress(e);
                    }
                });

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    gestureDetector.onTouchEvent(event);
                    return true;
                }
            });
        }

    }

    /**
     * Empty public constructor, because Android recreates fragments reflectively; data arrives
     * only through the arguments Bundle read in onCreateView.
     */
    public VideoFragmentDetail() {

    }

    /**
     * Called each time an error layout is shown; it has no body here.
     */
    public void AnimateError() { }

    /**
     * The visibility check makes repeated calls do nothing while the error is already showing.
     * Here and in hideErrorView, the error layout and the main progress bar are switched in
     * opposite directions.
     */
    private void showErrorView(Throwable throwable) {
        if (errorLayout.getVisibility() == View.GONE) {
            errorLayout.setVisibility(View.VISIBLE);
            AnimateError();
            progressBar.setVisibility(View.GONE);
            txtError.setText(fetchErrorMessage(throwable));
        }
    }

    private void hideErrorView() {
        if (errorLayout.getVisibility() == View.VISIBLE) {
            errorLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Appends the most recently fetched page to the adapter, after any seeded row.
     */
    public void allRecycle() {
        adapter.addAll(results);
    }

    /**
     * Same setup as init, except that the list is seeded with the given status at position 0.
     */
    public void firstRecycle(final StatusReadNew statusReadNew) {

        hideErrorView();


        videoListRecycle = view.findViewById(R.id.videoList);
        dataBaseHelper = new DataBaseHelper(getActivity());


        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        videoListRecycle.setLayoutManager(linearLayoutManager);
        videoListRecycle.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        videoListRecycle.setHasFixedSize(false);

        // PagerSnapHelper settles the list on one whole row after each fling, so the scroll
        // listener has a single position to report.
        androidx.recyclerview.widget.PagerSnapHelper snapHelper = new androidx.recyclerview.widget.PagerSnapHelper();
        snapHelper.attachToRecyclerView(videoListRecycle);

        videoListRecycle.setAdapter(adapter);

        // The seed takes position 0, and every page fetched later is appended after it.
        adapter.add(statusReadNew);

        videoListRecycle.addOnScrollListener(new PaginationNewScrollListener(linearLayoutManager) {
            // Left empty: page loads start from rowSettled instead of here.
            @Override
            protected void loadMoreItems() {

            }

            @Override
            protected void scrolled(int position) {
                rowSettled(position);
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


    }

    /**
     * Both setups' scroll listeners report the settled row here.
     */
    private void rowSettled(int position) {
        // Paging starts when the second-to-last row settles, e.g. with 12 items at
        // position 10, once, while no page loads and the last page is not reached. This
        // branch also moves playback to that position.
        if (position == adapter.getItemCount() - 2 && position != currentVideoPage) {

            if (!isLoading && !isLastPage) {
                isLoading = true;
                // Incremented before the request so that callTopRatedMoviesApi sends the new page
                // number.
                currentPage += 1;

                loadNextPage();
            }

            currentVideoPage = position;
            // The release comes before Set_Player so the old row stops before the new one starts.
            // If the new row's view is not laid out, no replacement player is created.
            Release_Privious_Player();
            Set_Player(currentVideoPage);


        } else if (position != currentVideoPage) {

            com.google.android.exoplayer2.util.Log.d("Pages", "Current page:" + currentVideoPage + " Scrolled Page:" + position + " " + adapter.getItemCount());

            currentVideoPage = position;
            Release_Privious_Player();
            Set_Player(currentVideoPage);
        }
    }

    /**
     * Setup used when no seed status was passed. It matches firstRecycle except that the list
     * stays empty until loadFirstPage fills it.
     */
    public void init() {


        hideErrorView();

        videoListRecycle = view.findViewById(R.id.videoList);
        dataBaseHelper = new DataBaseHelper(getActivity());


        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        videoListRecycle.setLayoutManager(linearLayoutManager);
        videoListRecycle.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        videoListRecycle.setHasFixedSize(false);

        androidx.recyclerview.widget.PagerSnapHelper snapHelper = new androidx.recyclerview.widget.PagerSnapHelper();
        snapHelper.attachToRecyclerView(videoListRecycle);

        videoListRecycle.setAdapter(adapter);

        videoListRecycle.addOnScrollListener(new PaginationNewScrollListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {

            }

            @Override
            protected void scrolled(int position) {
                rowSettled(position);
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


    }

    /**
     * Seed item parsed from the "video" argument. Besides choosing the setup, a non-null value
     * switches both request builders to getVideoExcept.
     */
    StatusReadNew statusReadNew = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_all, container, false);

        // Gson returns null for a null string, so a missing "video" argument leads to init rather
        // than firstRecycle.
        String jsonSlider = getArguments().getString("video");
        statusReadNew = new Gson().fromJson(jsonSlider, StatusReadNew.class);

        // Assigns the context field inline; Set_Player later builds players and gesture detectors
        // with it.
        proxy = MyApplication.getProxy(context = getContext());

        movieService = new RetrofitManager(getContext()).getRetrofit().create(MovieService.class);
        // Two Retrofit services: the plain one is used when a network is available and the cached
        // one when it is not.
        cachedmovieservice = new RetrofitManager(getContext()).getCachedRetrofit().create(MovieService.class);

        progressBar = view.findViewById(R.id.main_progress);

        errorLayout = view.findViewById(R.id.error_layout);
        btnRetry = view.findViewById(R.id.error_btn_retry);
        txtError = view.findViewById(R.id.error_txt_cause);
        // The adapter must exist before firstRecycle or init runs, since both attach it and
        // firstRecycle adds the seed to it.
        adapter = new VideoAdapter(getContext(),true);

        if (statusReadNew != null) {
            firstRecycle(statusReadNew);
        } else {

            init();

        }

        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Retry clears isLastPage and reloads with currentPage as it stands; the page
                // number is not reset.
                isLastPage = false;
                loadFirstPage();

            }
        });


        // The first request is enqueued only after the list is set up, so its callback can append
        // to an adapter that is already attached.
        loadFirstPage();
        return view;

    }

    /**
     * Static accessors used from the Retrofit callbacks; each one reads, writes or calls a single
     * member of the given instance.
     */
    static int getTotalPages(VideoFragmentDetail videoFragmentDetail) {
        return videoFragmentDetail.TOTAL_PAGES;
    }

    static boolean getLastPage(VideoFragmentDetail videoFragmentDetail) {
        return videoFragmentDetail.isLastPage;
    }

    static boolean getLoading(VideoFragmentDetail videoFragmentDetail) {
        return videoFragmentDetail.isLoading;
    }

    static void setTotalPages(VideoFragmentDetail videoFragmentDetail, int totalPages) {
        videoFragmentDetail.TOTAL_PAGES = totalPages;
    }

    static void setLastPage(VideoFragmentDetail videoFragmentDetail, boolean value) {
        videoFragmentDetail.isLastPage = value;
    }

    static void setLoading(VideoFragmentDetail videoFragmentDetail, boolean value) {
        videoFragmentDetail.isLoading = value;
    }

    static String getErrorMessage(VideoFragmentDetail videoFragmentDetail, Throwable throwable) {
        return videoFragmentDetail.fetchErrorMessage(throwable);
    }

    static int readTotalPages(VideoFragmentDetail videoFragmentDetail, Response response) {
        return videoFragmentDetail.fetchTotalPages(response);
    }

    static int readTotalPosts(VideoFragmentDetail videoFragmentDetail, Response response) {
        return videoFragmentDetail.fetchTotalPosts(response);
    }

    static List readVideos(VideoFragmentDetail videoFragmentDetail, Response response) {
        return videoFragmentDetail.fetchVideo(response);
    }

    static void triggerDisplayErrorView(VideoFragmentDetail videoFragmentDetail) {
        videoFragmentDetail.displayErrorView();
    }

    static void triggerLoadNextPage(VideoFragmentDetail videoFragmentDetail) {
        videoFragmentDetail.loadNextPage();
    }

    static void triggerShowErrorView(VideoFragmentDetail videoFragmentDetail, Throwable throwable) {
        videoFragmentDetail.showErrorView(throwable);
    }

    /**
     * With a seed item, passes currentPage, a literal 1 and the seed's id to getVideoExcept.
     * Otherwise calls getVideo with currentPage and the key from UserStatus.
     */
    private Call<AllMainStatus> callTopRatedMoviesApi() {

        if (statusReadNew != null) {

            return movieService.getVideoExcept(currentPage, 1, statusReadNew.getId());

        } else {

            return movieService.getVideo(currentPage, UserStatus.getKey(getContext()));

        }


    }

    /**
     * Makes the same choice as callTopRatedMoviesApi, but on the cached Retrofit service.
     */
    private Call<AllMainStatus> callTopRatedMoviesApiCached() {

        if (statusReadNew != null) {

            return cachedmovieservice.getVideoExcept(currentPage, 1, statusReadNew.getId());

        } else {

            return cachedmovieservice.getVideo(currentPage, UserStatus.getKey(getContext()));

        }


    }

    static void triggerLoadFirstPage(VideoFragmentDetail videoFragmentDetail) {
        videoFragmentDetail.loadFirstPage();
    }

    static void triggerHideErrorView(VideoFragmentDetail videoFragmentDetail) {
        videoFragmentDetail.hideErrorView();
    }

    /**
     * Treats any active network as connected; null network info means offline.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null;
    }

    /*
     * Error Handling
     */
    private void displayErrorView() {
        if (errorLayout.getVisibility() == View.GONE) {
            errorLayout.setVisibility(View.VISIBLE);
            AnimateError();
            progressBar.setVisibility(View.GONE);
            // Passes a new, empty Throwable, since fetchErrorMessage does not read its argument.
            txtError.setText(fetchErrorMessage(new Throwable()));
        }
    }

    /**
     * Reads body() without a null check. Callers reach it only after fetchTotalPosts has returned
     * something other than -1, which shows the body is present; fetchVideo relies on the same
     * order.
     */
    private int fetchTotalPages(Response<AllMainStatus> response) {
        return response.body().getTotal_pages();
    }

    private int fetchTotalPosts(Response<AllMainStatus> response) {

        AllMainStatus body = response.body();

        // A null body, which Retrofit returns for a non-2xx status, becomes the -1 that every
        // callback checks first.
        if (body == null) {

            return -1;

        }
        return body.getTotal_posts();
    }

    private List<StatusReadNew> fetchVideo(Response<AllMainStatus> response) {
        return response.body().getResults();
    }

    /**
     * Returns the same fixed text for any throwable.
     */
    private String fetchErrorMessage(Throwable throwable) {
        return "Sorry! Couldn't fetch Posts. \n Might be internet is not available. or \n Server Not Responding!! Please try after some time.";
    }

    /**
     * Holds only the latest page. Each successful response replaces this reference with that
     * page's list before passing it to the adapter.
     */
    List<StatusReadNew> results = new ArrayList<>();

    private void loadFirstPage() {


        hideErrorView();

        // Online requests use the plain service and offline ones the cached service; the two
        // callbacks handle responses identically.
        if (com.fenvetra.natelugustatus.utils.UserStatus.isNetworkConnected(getContext())) {

            callTopRatedMoviesApi().enqueue(new Callback<AllMainStatus>() {
                @Override
                public void onResponse(Call<AllMainStatus> call, Response<AllMainStatus> response) {

                    hideErrorView();

                    // -1 means there was no body: show the generic error and stop paging by
                    // marking the last page.
                    if (readTotalPosts(VideoFragmentDetail.this, response) == -1) {

                        displayErrorView();

                        setLastPage(VideoFragmentDetail.this, true);

                    } else {

                        // Replaces results, appends them through allRecycle, then reveals the list
                        // and hides the progress bar.
                        results = readVideos(VideoFragmentDetail.this, response);
                        allRecycle();

                        videoListRecycle.setVisibility(View.VISIBLE);

                        progressBar.setVisibility(View.GONE);

                        setTotalPages(VideoFragmentDetail.this, readTotalPages(VideoFragmentDetail.this, response));

                        // Example: with currentPage 1 and total_pages 3, a loading footer is added
                        // for page 2. With total_pages 1 the footer is still added, since 1 <= 1,
                        // and the response for page 2 then sets isLastPage because 2 <= 1 is
                        // false.
                        if (currentPage <= getTotalPages(VideoFragmentDetail.this)) {
                            adapter.addLoadingFooter();
                        } else {
                            setLastPage(VideoFragmentDetail.this, true);
                        }

                    }

                }

                @Override
                public void onFailure(Call<AllMainStatus> call, Throwable t) {
                    t.printStackTrace();
                    // Shows the full-screen error with its retry button and leaves the list as it
                    // was.
                    showErrorView(t);
                }
            });
        } else {

            callTopRatedMoviesApiCached().enqueue(new Callback<AllMainStatus>() {
                @Override
                public void onResponse(Call<AllMainStatus> call, Response<AllMainStatus> response) {

                    hideErrorView();

                    if (readTotalPosts(VideoFragmentDetail.this, response) == -1) {

                        displayErrorView();

                        setLastPage(VideoFragmentDetail.this, true);

                    } else {

                        results = readVideos(VideoFragmentDetail.this, response);
                        allRecycle();

                        videoListRecycle.setVisibility(View.VISIBLE);

                        progressBar.setVisibility(View.GONE);

                        setTotalPages(VideoFragmentDetail.this, readTotalPages(VideoFragmentDetail.this, response));

                        if (currentPage <= getTotalPages(VideoFragmentDetail.this)) {
                            adapter.addLoadingFooter();
                        } else {
                            setLastPage(VideoFragmentDetail.this, true);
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


        com.google.android.exoplayer2.util.Log.d("Call", "loadNextPage: " + currentPage);

        // Offline, the same request goes through the cached Retrofit instance. This check uses the
        // fragment's own isNetworkConnected, while loadFirstPage uses the UserStatus
        // helper.
        if (isNetworkConnected()) {
            callTopRatedMoviesApi().enqueue(new Callback<AllMainStatus>() {
                @Override
                public void onResponse(Call<AllMainStatus> call, Response<AllMainStatus> response) {

                    // The footer is removed and isLoading cleared before the body is checked, so
                    // both branches leave the list without the old footer.
                    adapter.removeLoadingFooter();
                    isLoading = false;


                    if (readTotalPosts(VideoFragmentDetail.this, response) == -1) {

                        displayErrorView();

                        setLastPage(VideoFragmentDetail.this, true);

                    } else {

                        results = readVideos(VideoFragmentDetail.this, response);

                        // Appends after the existing rows, so rows that were already played keep
                        // their positions.
                        adapter.addAll(results);

                        setTotalPages(VideoFragmentDetail.this, readTotalPages(VideoFragmentDetail.this, response));

                        // Same footer rule as in loadFirstPage, now using the incremented
                        // currentPage.
                        if (currentPage <= getTotalPages(VideoFragmentDetail.this)) {

                            adapter.addLoadingFooter();

                        } else {

                            setLastPage(VideoFragmentDetail.this, true);

                        }

                    }

                }

                @Override
                public void onFailure(Call<AllMainStatus> call, Throwable t) {
                    t.printStackTrace();
                    // On failure the adapter's footer shows a retry message instead of the full
                    // error layout. isLoading is not cleared on this path, so rowSettled starts no
                    // further page load.
                    adapter.showRetry(true, getErrorMessage(VideoFragmentDetail.this, t));
                }
            });
        } else {

            callTopRatedMoviesApiCached().enqueue(new Callback<AllMainStatus>() {
                @Override
                public void onResponse(Call<AllMainStatus> call, Response<AllMainStatus> response) {

                    adapter.removeLoadingFooter();
                    isLoading = false;


                    if (readTotalPosts(VideoFragmentDetail.this, response) == -1) {

                        displayErrorView();

                        setLastPage(VideoFragmentDetail.this, true);

                    } else {

                        results = readVideos(VideoFragmentDetail.this, response);

                        adapter.addAll(results);

                        setTotalPages(VideoFragmentDetail.this, readTotalPages(VideoFragmentDetail.this, response));

                        if (currentPage <= getTotalPages(VideoFragmentDetail.this)) {

                            adapter.addLoadingFooter();

                        } else {

                            setLastPage(VideoFragmentDetail.this, true);

                        }

                    }

                }

                @Override
                public void onFailure(Call<AllMainStatus> call, Throwable t) {
                    t.printStackTrace();
                    adapter.showRetry(true, getErrorMessage(VideoFragmentDetail.this, t));
                }
            });

        }

    }

    /**
     * True when the activity's back stack holds any entry; onResume skips resuming playback
     * whenever this is true.
     */
    public boolean is_fragment_exits() {

        return getActivity().getSupportFragmentManager().getBackStackEntryCount() != 0;

    }


    @Override
    public void onStop() {
        super.onStop();

        // Pauses without releasing, so onResume or setUserVisibleHint can continue the same player
        // later.
        if (privious_player != null) {
            privious_player.setPlayWhenReady(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (privious_player != null) {

            // Resumes only when the fragment was last marked visible and the back stack is empty.
            // Otherwise the player stays paused from onPause.
            if (is_visible_to_user) {
                if (!is_fragment_exits()) {

                    privious_player.setPlayWhenReady(true);

                }
            }
        }


    }

    @Override
    public void onPause() {
        super.onPause();

        if (privious_player != null) {
            privious_player.setPlayWhenReady(false);
        }
    }

    /**
     * The host may call this before any player exists. In that case only the flag is stored, and
     * onResume reads it later.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.is_visible_to_user = isVisibleToUser;

        if (privious_player != null && isVisibleToUser) {
            privious_player.setPlayWhenReady(true);
        } else if (privious_player != null && !isVisibleToUser) {
            privious_player.setPlayWhenReady(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Final release of whichever player is current when the fragment is destroyed.
        if (privious_player != null) {

            privious_player.release();
        }
    }

    /**
     * These callbacks do nothing here; of the listener methods, only onPlayerStateChanged reacts
     * to playback.
     */
    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

    }

    @Override
    public void onTracksChanged(com.google.android.exoplayer2.source.TrackGroupArray trackGroups, com.google.android.exoplayer2.trackselection.TrackSelectionArray trackSelections) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    /**
     * States other than buffering and ready, such as idle or ended, leave the loader's visibility
     * unchanged. The loader belongs to the row last set up by Set_Player, because every player
     * reports to this same fragment.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

        // show the loader while buffering, hide it once ready
        if (playbackState == Player.STATE_BUFFERING) {
            simple_arc_loader_lang_player.setVisibility(View.VISIBLE);
        } else if (playbackState == Player.STATE_READY) {
            simple_arc_loader_lang_player.setVisibility(View.GONE);
        }


    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {

    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onSeekProcessed() {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    /**
     * Defers to the interface's default implementation, as does onIsPlayingChanged below.
     */
    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
        Player.EventListener.super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        Player.EventListener.super.onIsPlayingChanged(isPlaying);
    }
}
