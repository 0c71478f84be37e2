/*
 * loadProfiles marks the list as refreshing and asks the server for the profile list with the user
 * key. Both callbacks end in showProfiles, which replaces the adapter's backing list and toggles
 * the empty message. The adapter reads the fragment's profiles list directly and starts InstaWeb
 * with the profile link and name. The service must be built before the first load, and results
 * that arrive after the view is gone are dropped.
 */
package com.fenvetra.natelugustatus.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenvetra.natelugustatus.R;
import com.fenvetra.natelugustatus.api.MovieService;
import com.fenvetra.natelugustatus.api.RetrofitManager;
import com.fenvetra.natelugustatus.databinding.FragmentHistoryBinding;
import com.fenvetra.natelugustatus.databinding.ItemUserListBinding;
import com.fenvetra.natelugustatus.instagram.InstaWeb;
import com.fenvetra.natelugustatus.models.AllInsta;
import com.fenvetra.natelugustatus.utils.UserStatus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The Instagram profiles from insta.php; a tap opens the profile in InstaWeb. Pull to refresh
 * asks again.
 */
public class InstaDownload extends Fragment {
    FragmentHistoryBinding binding;
    MovieService movieService;
    /**
     * Backing list of the adapter; only showProfiles changes it.
     */
    final List<AllInsta.Profile> profiles = new ArrayList<>();
    final ProfileAdapter adapter = new ProfileAdapter();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHistoryBinding.inflate(inflater, container, false);
        binding.tvNoResult.setText(R.string.instalist_empty);
        binding.rvFileList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvFileList.setAdapter(adapter);
        binding.swiperefresh.setOnRefreshListener(this::loadProfiles);
        // Built before loadProfiles, which uses it straight away.
        movieService = new RetrofitManager(getContext()).getRetrofitNew().create(MovieService.class);
        // Runs each time the view is created, so a recreated view loads again.
        loadProfiles();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    void loadProfiles() {
        // The spinner is turned off only in showProfiles, after either callback.
        binding.swiperefresh.setRefreshing(true);
        movieService.getAllInsta(UserStatus.getKey(getContext())).enqueue(new Callback<AllInsta>() {
            @Override
            public void onResponse(Call<AllInsta> call, Response<AllInsta> response) {
                AllInsta body = response.body();
                // An empty or missing reply counts as an empty list and clears the shown profiles,
                // unlike a failure.
                showProfiles(body != null && body.getInsta() != null ? body.getInsta() : new ArrayList<>());
            }

            @Override
            public void onFailure(Call<AllInsta> call, Throwable t) {
                t.printStackTrace();
                // The stack trace is only logged; no message is shown to the user.
                showProfiles(null);
            }
        });
    }

    /**
     * A null list (failed request) keeps the profiles already shown.
     */
    void showProfiles(List<AllInsta.Profile> list) {
        // The reply can arrive after onDestroyView has cleared the binding.
        if (binding == null) {
            return;
        }
        if (list != null) {
            profiles.clear();
            profiles.addAll(list);
            adapter.notifyDataSetChanged();
        }
        // Shown whenever the list ends up empty, including after a failed first load.
        binding.tvNoResult.setVisibility(profiles.isEmpty() ? View.VISIBLE : View.GONE);
        binding.swiperefresh.setRefreshing(false);
    }

    class ProfileAdapter extends RecyclerView.Adapter<ProfileAdapter.Holder> {
        class Holder extends RecyclerView.ViewHolder {
            final ItemUserListBinding row;

            Holder(ItemUserListBinding row) {
                super(row.getRoot());
                this.row = row;
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemUserListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            AllInsta.Profile profile = profiles.get(position);
            holder.row.tvName.setText(profile.getName());
            // Loaded into a circle crop from the profile's image URL.
            Glide.with(holder.itemView).load(profile.getImage()).circleCrop().into(holder.row.ivProfile);
            holder.itemView.setOnClickListener(v -> {
                // InstaWeb receives the profile link under instaprofile and the display name under
                // name.
                Intent intent = new Intent(v.getContext(), InstaWeb.class);
                intent.putExtra("instaprofile", profile.getProfile());
                intent.putExtra("name", profile.getName());
                startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return profiles.size();
        }
    }
}
