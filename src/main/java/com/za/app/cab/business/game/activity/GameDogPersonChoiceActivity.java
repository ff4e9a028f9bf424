/*
 * Builds one list with a self entry first and the intent's handlers after it, and shows it through
 * the inner PersonAdapter. The adapter reads the activity's persons list directly. A row tap calls
 * choose, which sets the result and finishes, so a single tap ends the screen.
 */
package com.za.app.cab.business.game.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.za.app.cab.R;
import com.za.app.cab.business.game.bean.GameDogPersonModel;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;
import com.za.lib.widget.listener.TitleBarActionListener;

import java.util.ArrayList;

/**
 * Picks the handler for a show entry: "自己" (the logged-in member) or one of the frequent handlers
 * passed in extra "dog". The choice goes back with result 101 as "name" and "num" (member number).
 */
public class GameDogPersonChoiceActivity extends SwipeBackActivity {

    /**
     * The caller tells a chosen handler from a plain exit by this code; back or the left button
     * finishes with no result set.
     */
    private static final int RESULT_CHOSEN = 101;
    private static final String SELF = "自己";

    private final ArrayList<GameDogPersonModel> persons = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_dog_person_choice);
        TitleBar2ButtonsView titleBar = findViewById(R.id.title_bar_person);
        titleBar.hideRightButton();
        titleBar.setCenterText(getString(R.string.shows_choose_handler));
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
            }
        });

        // Only the name is set on the self entry. Its number and phone are whatever the model
        // holds by default, and choose sends that number as "num".
        GameDogPersonModel self = new GameDogPersonModel();
        self.setUser_name(SELF);
        persons.add(self);
        // A missing extra leaves the list with only the self entry.
        ArrayList<GameDogPersonModel> list = getIntent().getParcelableArrayListExtra("dog");
        if (list != null) {
            persons.addAll(list);
        }

        RecyclerView recyclerView = findViewById(R.id.rv_dog_person);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new PersonAdapter());
    }

    private void choose(GameDogPersonModel person) {
        Intent data = new Intent();
        // For the self row this is the SELF text, not the member's own name.
        data.putExtra("name", person.getUser_name());
        data.putExtra("num", person.getId_num());
        setResult(RESULT_CHOSEN, data);
        finish();
    }

    private class PersonAdapter extends RecyclerView.Adapter<PersonHolder> {

        @NonNull
        @Override
        public PersonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PersonHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_dog_person, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull PersonHolder holder, int position) {
            // final because the click listener captures it. Each bind sets a fresh listener, so a
            // recycled row never chooses the person it showed before.
            final GameDogPersonModel person = persons.get(position);
            holder.nameText.setText(person.getUser_name());
            holder.numText.setText(person.getId_num());
            holder.phoneText.setText(person.getMobile_phone());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    choose(person);
                }
            });
        }

        @Override
        public int getItemCount() {
            return persons.size();
        }
    }

    private static class PersonHolder extends RecyclerView.ViewHolder {
        final TextView nameText, numText, phoneText;

        PersonHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.tv_person_name);
            numText = view.findViewById(R.id.tv_person_num);
            phoneText = view.findViewById(R.id.tv_person_phone);
        }
    }
}
