/*
 * Shows one photo and its comments in a list: onCreate sets up the shared DataModel and a Retrofit
 * client, puts an empty ListView on screen, and, if the launching intent carries a data URI,
 * requests that photo as JSON. The callback turns the answer into a photo row followed by one row
 * per comment, in the JSON's order, and hands them to TwoTextArrayAdapter. An answer without a
 * body goes to the same toast as a network failure.
 */
package nl.jalnerel.fotoapp;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import nl.jalnerel.fotoapp.model.DataModel;
import nl.jalnerel.fotoapp.retrofit.APIService;
import nl.jalnerel.fotoapp.util.CommentItem;
import nl.jalnerel.fotoapp.util.FotoItem;
import nl.jalnerel.fotoapp.util.Item;
import nl.jalnerel.fotoapp.util.TwoTextArrayAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MainActivity extends Activity {
    /**
     * Public so that code holding the activity, such as the tests, can make backend calls with the
     * same base URL and converter.
     */
    public APIService apiService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataModel.getAppModel().init(this);
        // Answers are handed back on the main thread, where the list is touched.
        apiService = new Retrofit.Builder().baseUrl(getString(R.string.api_url))
                .addConverterFactory(GsonConverterFactory.create()).callbackExecutor(getMainExecutor())
                .build().create(APIService.class);

        final ListView listView = new ListView(this);
        setContentView(listView);

        Uri photoUrl = getIntent().getData();
        if (photoUrl == null)
            return;

        apiService.photo(photoUrl.toString()).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject photo = response.body();
                if (photo == null) {
                    // Answers outside 2xx arrive with a null body, so the HTTP status message
                    // becomes the toast text.
                    onFailure(call, new Exception(response.message()));
                    return;
                }
                List<Item> items = new ArrayList<>();
                items.add(new FotoItem(MainActivity.this, photo.get("url").getAsString()));
                for (JsonElement element : photo.getAsJsonArray("comments")) {
                    JsonObject comment = element.getAsJsonObject();
                    items.add(new CommentItem(comment.get("name").getAsString(), comment.get("comment").getAsString()));
                }
                listView.setAdapter(new TwoTextArrayAdapter(MainActivity.this, items));
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Toast.makeText(MainActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }
}
