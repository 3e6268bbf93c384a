/*
 * Keeps one shared instance that saves and reads named strings in the app's private
 * SharedPreferences file. init must supply a Context before either storeStringData or
 * getStringData is used.
 */
package nl.jalnerel.fotoapp.model;

import android.content.Context;
import android.content.SharedPreferences;

public class DataModel {
    Context context;
    private static final String SETTINGS_IDENTIFIER = "vanoordapp";
    private static DataModel ref;

    /**
     * Lazily creates the single instance; synchronized so that concurrent first calls share one
     * object.
     */
    public static synchronized DataModel getAppModel(){
        if(ref == null){
            ref = new DataModel();
        }
        return ref;
    }

    public void init(Context context){
        this.context = context;
    }

    public void storeStringData(String name, String data){
        if(data==null)
            return;

        // Writes before init are dropped silently, as are null values.
        if(context ==null)
            return;

        SharedPreferences settings = context.getSharedPreferences(SETTINGS_IDENTIFIER, Context.MODE_PRIVATE);
        SharedPreferences.Editor settingsEditor = settings.edit();
        settingsEditor.putString(name, data);
        // apply returns before the disk write finishes, but later reads through the same
        // preferences already see the value.
        settingsEditor.apply();
    }

    public String getStringData(String name){
        SharedPreferences settings = context.getSharedPreferences(SETTINGS_IDENTIFIER, Context.MODE_PRIVATE);
        // Yields null for a name that was never stored.
        return settings.getString(name, null);
    }

}
