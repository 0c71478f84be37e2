/*
 * Shows categories in a three-column staggered grid, fetched twice with the same getAllCat call:
 * first through the cached Retrofit service, then through the live one when a network is active.
 * Each usable response goes to addCat, which rewrites the "catitem" SQLite table on a background
 * thread and then installs a new adapter and catItemsList together, so a tapped grid position
 * indexes the list on screen. Shortcut tiles open the status saver after a storage permission
 * check, open FragmentActivity with "which" 0 or 1, or call the CategoryCallback, setting
 * MainActivity.adshow before each activity start.
 */
package com.fenvetra.natelugustatus.Fragments;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.fenvetra.natelugustatus.CatPostNew;
import com.fenvetra.natelugustatus.DataBaseHelper;
import com.fenvetra.natelugustatus.FragmentActivity;
import com.fenvetra.natelugustatus.MainActivity;
import com.fenvetra.natelugustatus.R;
import com.fenvetra.natelugustatus.adapter.AllCatAdapter;
import com.fenvetra.natelugustatus.api.MovieService;
import com.fenvetra.natelugustatus.api.RetrofitManager;
import com.fenvetra.natelugustatus.models.AllCat;
import com.fenvetra.natelugustatus.models.Category;
import com.fenvetra.natelugustatus.statussaver.WhatsappSaver;
import com.fenvetra.natelugustatus.utils.CategoryCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import toast.Toaster;

import java.util.ArrayList;
import java.util.List;

public class AllCategoryNew extends Fragment {
    View catView;
    RecyclerView rv;
    AllCatAdapter adapter;
    DataBaseHelper dataBaseHelper;
    CategoryCallback categoryCallback;
    GridLayoutManager gridLayoutManager;
     /**
      * Empty until the first addCat finishes, then replaced by whichever list addCat received
      * last; grid clicks index into it by position.
      */
     List<Category> catItemsList = new ArrayList<>();
    private static final String TAG = "Category";
    SQLiteDatabase db;
    private RetrofitManager retrofitManager;
    private MovieService movieService;
    /**
     * Used only by loadCachedData; movieService serves the live request in loadHomeData.
     */
    private MovieService cachedmovieservice;
    ProgressBar progressBar;
    LinearLayout errorLayout;
    RelativeLayout main;
    Button btnRetry;
    TextView txtError;
    LinearLayout whatsapp, insta, downll, gallary,nowatermark;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        catView = inflater.inflate(R.layout.fragment_allcategory, container, false);

        rv = catView.findViewById(R.id.trend_recycler);
        dataBaseHelper = new DataBaseHelper(getActivity());
        adapter = new AllCatAdapter(getContext());
        movieService = new RetrofitManager(getContext()).getRetrofitNew().create(MovieService.class);

        cachedmovieservice = new RetrofitManager(getContext()).getCachedRetrofitNew().create(MovieService.class);


        progressBar =  catView.findViewById(R.id.main_progress);
        errorLayout =  catView.findViewById(R.id.error_layout);
        main = catView.findViewById(R.id.mainView);

        btnRetry =  catView.findViewById(R.id.error_btn_retry);
        txtError =  catView.findViewById(R.id.error_txt_cause);
        insta = catView.findViewById(R.id.insta);
     whatsapp = catView.findViewById(R.id.whatsapp);
        nowatermark = catView.findViewById(R.id.nowatermark);
        downll = catView.findViewById(R.id.downll);
        gallary = catView.findViewById(R.id.gallary);

        whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A false result may have just asked for the permission, so this tap only warns
                // and the user must tap again once it is granted.
                if(isStoragePermissionGranted()) {
                    MainActivity.adshow = true;
                    Intent intent = new Intent(getContext(), WhatsappSaver.class);
                    startActivity(intent);

                }
                else{
                    Toaster.warning(getContext(), getContext().getResources().getString(R.string.storagepermission), Toast.LENGTH_SHORT, true).show();

                }
            }
        });
        insta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.adshow = true;
                Intent intent = new Intent(getContext(), FragmentActivity.class);
                intent.putExtra("which", 0);

                startActivity(intent);
            }
        });
        nowatermark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs setCategoryCallback to have been called before this tile is tapped, since
                // the field is otherwise null.
                categoryCallback.getCategory();

            }
        });
        downll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                categoryCallback.getCategory();

            }
        });
        gallary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.adshow = true;
                Intent intent = new Intent(getContext(), FragmentActivity.class);
                intent.putExtra("which", 1);

                startActivity(intent);

            }
        });

        // Three vertical columns whose items keep their own heights rather than aligning in rows.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL);

        rv.setLayoutManager(staggeredGridLayoutManager);
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setAdapter(adapter);
        // Both loads are asynchronous, so the live response can arrive before the cached one; the
        // grid ends up showing whichever response reached addCat last.
        loadCachedData();
        loadHomeData();


        rv.addOnItemTouchListener(new AllCatAdapter.RecyclerTouchListener(getContext(), rv, new AllCatAdapter.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(getActivity(), CatPostNew.class);
                // Sends the category id, not the grid position, to the category post screen.
                intent.putExtra("cat", catItemsList.get(position).getId());

                MainActivity.adshow=true;
                getActivity().startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));



        return catView;
    }

    private Call<AllCat> callTopRatedMoviesApi() {
        return movieService.getAllCat();
    }
    private Call<AllCat> callTopRatedMoviesApiCached() {
        return cachedmovieservice.getAllCat();
    }

    private void loadCachedData() {

        Call<AllCat> call = callTopRatedMoviesApiCached();
        call.enqueue(new Callback<AllCat>() {
            @Override
            public void onResponse(Call<AllCat> call, Response<AllCat> response) {

                hideErrorView();

                // A result of -1 means the body is null, which Retrofit returns for non-success
                // responses; an empty list gives 0 and still reaches addCat, which then empties
                // the table.
                if (fetchTotalPosts(response) == -1) {
                    displayErrorView();
                } else {
                    addCat(fetchCategory(response));
                }

            }

            @Override
            public void onFailure(Call<AllCat> call, Throwable t) {
                t.printStackTrace();
                showErrorView(t);

            }
        });
    }

    private void loadHomeData() {

        hideErrorView();

        // With no active network only the cached request runs, so the grid shows whatever the
        // cached service returns.
        if (!isNetworkConnected()) {

        } else {



            Call<AllCat> call = callTopRatedMoviesApi();
            call.enqueue(new Callback<AllCat>() {
                @Override
                public void onResponse(Call<AllCat> call, Response<AllCat> response) {

                    hideErrorView();

                    if (fetchTotalPosts(response) == -1) {
                        displayErrorView();
                    } else {
                        // Only the live response makes the main view visible; the cached path
                        // leaves its visibility as it is.
                        main.setVisibility(View.VISIBLE);
                        addCat(fetchCategory(response));
                    }

                }

                @Override
                public void onFailure(Call<AllCat> call, Throwable t) {
                    t.printStackTrace();
                    showErrorView(t);
                }
            });
        }
    }
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        // Any active network counts, without checking whether it is actually connected.
        return cm.getActiveNetworkInfo() != null;
    }


    private List<Category> fetchCategory(Response<AllCat> response) {
        // Assumes a non-null body, so callers first check fetchTotalPosts against -1.
        return response.body().getCategory();
    }


    private int fetchTotalPosts(Response<AllCat> response) {
        AllCat allCat = response.body();
        if (allCat == null) {
            return -1;
        }
        // Returns the number of categories, e.g. a body with 12 categories gives 12.
        return allCat.getCategory().size();
    }

    private void displayErrorView() {

    }

    private void showErrorView(Throwable t) {

    }

    private String fetchErrorMessage(Throwable t) {
        return "Sorry! Couldn't fetch Posts. \n Might be internet is not available. or \n Server Not Responding!! Please try after some time.";
    }

    public void hideErrorView() {


    }

    public void retryPageLoad() {

    }
    /**
     * Clears every "catitem" row and upserts each category by "cat" id on a background thread, one
     * call's task after another, and finally rebuilds the adapter and catItemsList from catItems on
     * the main thread. Because the table starts empty, the update branch runs only for an id
     * repeated within catItems, and the later entry's values win.
     */
    public void addCat(List<Category> catItems) {
        // The database is opened on the calling thread and kept in a field that the background
        // task reuses and reopens if it was closed.
        db = dataBaseHelper.getWritableDatabase();
        try {
            new AsyncTask<Void, Void, Void>(){

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();

                }

                @Override
                protected Void doInBackground(Void... voids) {

                    // Clearing first makes the table mirror exactly the list being saved, dropping
                    // categories missing from this response.
                    db.delete("catitem",null,null);

                    for (int i = 0; i < catItems.size(); i++) {

                        Category catItem = catItems.get(i);
                        // Matches rows whose "cat" column equals this category's id.
                        String selectQuery = "select *  from " + "catitem" + " where " + "cat" + "= " + catItem.getId();

                        // Reopens the shared handle if something closed it between iterations.
                        if(!db.isOpen()){
                            db = dataBaseHelper.getWritableDatabase();

                        }
                        Cursor cursor = db.rawQuery(selectQuery, null);
                        if (cursor.moveToFirst()) {

                            ContentValues values = new ContentValues();

                            values.put("name", catItem.getName());
                            values.put("cat", catItem.getId());
                            values.put("logo", catItem.getLogo());


                            // Overwrites name, cat and logo of every row with this id.
                            db.update("catitem", values, "cat" + " = " + catItem.getId(), null);
                        } else {

                            ContentValues values = new ContentValues();

                            values.put("name", catItem.getName());
                            values.put("cat", catItem.getId());
                            values.put("logo", catItem.getLogo());

                            db.insert("catitem", null, values);
                        }
                        // Closed on each pass so one cursor per category does not stay open over
                        // the loop.
                        cursor.close();


                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Void result) {
                    super.onPostExecute(result);

                    // A fresh adapter drops the items added by any earlier addCat instead of
                    // appending to them.
                    adapter = new AllCatAdapter(getContext());
                    adapter.addAll(catItems);
                    // Assigned together with the adapter so click positions and displayed items
                    // come from the same list.
                    catItemsList = catItems;
                    rv.setAdapter(adapter);




                }

            }.execute();
        } catch (Exception e) {

            // Only failures while creating or starting the task reach this catch; exceptions
            // inside doInBackground are thrown on the worker thread.
            e.printStackTrace();


        }
    }

    /**
     * Must be called before the nowatermark or downll tiles are tapped.
     */
    public void setCategoryCallback(CategoryCallback categoryCallback) {
        this.categoryCallback = categoryCallback;
    }
    /**
     * Returns true below API 23 or when already granted; otherwise it starts a request with code 2
     * and returns false at once, before the user answers.
     */
    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {

                return true;
            } else {


                ActivityCompat.requestPermissions(getActivity(), new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation

            return true;
        }
    }
}
