/*
 * Stores like states in two private SharedPreferences files, "statuslike" for statuses and
 * "videolike" for videos. Each setter writes a boolean keyed by the id and keeps a comma-separated
 * list of liked ids under "like_ids". Getters read that boolean, defaulting to false, or the raw
 * list, which is empty when nothing is stored. The static sp field is reassigned on every call, so
 * it holds whichever file was last opened.
 */
package com.fenvetra.natelugustatus.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class NewLikeManager {
    static  SharedPreferences sp;
    public static void setLike(int id, boolean like, Context context){
        final String LIKE_KEY="like_ids";


        sp= context.getSharedPreferences("statuslike",context.MODE_PRIVATE);
        String like_ids=sp.getString(LIKE_KEY,"");
        SharedPreferences.Editor editor= sp.edit();
        editor.putBoolean(id+"",like);

        // like_ids holds each liked id once: the id is taken out, then appended again on a like,
        // so an unlike drops it and a repeated like does not repeat it.
        like_ids=(","+like_ids+",").replace(","+id+",",",").replaceAll("^,|,$","");
        if (like){
            if (like_ids.equals("") ||like_ids.isEmpty())
            {
                like_ids=id+"";
            }else{
                like_ids+=","+id;
            }
            editor.putBoolean(""+id,like);

        }
        editor.putString(LIKE_KEY,like_ids);



        editor.commit();
    }
    public static boolean getLike(Context context,int id){
        sp= context.getSharedPreferences("statuslike",context.MODE_PRIVATE);

       return sp.getBoolean(id+"",false);
    }
    public static String  getLikeId(Context context)
    {
        final String LIKE_KEY="like_ids";
        sp= context.getSharedPreferences("statuslike",context.MODE_PRIVATE);

        return sp.getString(LIKE_KEY,"");
    }
    public static void setVideoLike(int id, boolean like, Context context){
        final String LIKE_KEY="like_ids";


        sp= context.getSharedPreferences("videolike",context.MODE_PRIVATE);
        String like_ids=sp.getString(LIKE_KEY,"");
        SharedPreferences.Editor editor= sp.edit();
        editor.putBoolean(id+"",like);

        // Same handling as setLike; e.g. list "3,7" and id 7: ",3,7," becomes ",3," then "3", and
        // a like appends to give "3,7" again.
        like_ids=(","+like_ids+",").replace(","+id+",",",").replaceAll("^,|,$","");
        if (like){
            if (like_ids.equals("") ||like_ids.isEmpty())
            {
                like_ids=id+"";
            }else{
                like_ids+=","+id;
            }
            editor.putBoolean(""+id,like);

        }
        editor.putString(LIKE_KEY,like_ids);



        // commit writes synchronously, so a read right after this call sees the new values.
        editor.commit();
    }
    public static boolean getVideoLike(Context context,int id){
        sp= context.getSharedPreferences("videolike",context.MODE_PRIVATE);

        return sp.getBoolean(id+"",false);
    }
    public static String  getVideoLikeId(Context context)
    {
        final String LIKE_KEY="like_ids";
        sp= context.getSharedPreferences("videolike",context.MODE_PRIVATE);

        return sp.getString(LIKE_KEY,"");
    }

}
