package com.fenvetra.natelugustatus.api;

import com.fenvetra.natelugustatus.models.AllAppConfig;
import com.fenvetra.natelugustatus.models.AllCat;
import com.fenvetra.natelugustatus.models.AllInsta;
import com.fenvetra.natelugustatus.models.AllMainStatus;
import com.fenvetra.natelugustatus.models.HomeStatus;
import com.fenvetra.natelugustatus.models.TrendCatStatus;
import com.fenvetra.natelugustatus.models.TrendCatVideo;

import dd.b_2;

import gd.f_2;
import gd.t_2;

import zb.g0_2;

/**
 * The annotation strings, not the Java parameter names, carry the script names and keys. Renaming
 * a Java parameter leaves the keys as they are; editing a string changes them.
 */
public interface MovieService {

    @f_2("status.php")
    b_2<AllMainStatus> getMainStatus(@t_2("page") int page, @t_2("api") String api);

    @f_2("homestatus.php")
    b_2<HomeStatus> getHomeStatus(@t_2("api") String api);

    @f_2("allcat.php")
    b_2<AllCat> getAllCat();

    @f_2("appconfig.php")
    b_2<AllAppConfig> getAppConfig(@t_2("api") String api);

    @f_2("insta.php")
    b_2<AllInsta> getAllInsta(@t_2("api") String api);


    @f_2("videonew.php")
    b_2<AllMainStatus> getVideo(@t_2("page") int page, @t_2("api") String api);

    @f_2("catvideo.php")
    b_2<AllMainStatus> getCatVideo(@t_2("page") int page, @t_2("cat") int cat, @t_2("api") String api);

    @f_2("trendcatvideo.php")
    b_2<TrendCatVideo> getTrendCatVideo(@t_2("cat") int catid, @t_2("api") String api);

    @f_2("trendcatstatus.php")
    b_2<TrendCatStatus> getTrendCatStatus(@t_2("cat") int catid, @t_2("type") int type, @t_2("api") String api);

    @f_2("catstatus.php")
    b_2<AllMainStatus> getCatStatus(@t_2("page") int page, @t_2("type") int type, @t_2("cat") int catid, @t_2("api") String api);


    /**
     * Unlike the other listing calls, this one takes no api argument. It sends only page, lang and
     * id.
     */
    @f_2("videomain.php")
    b_2<AllMainStatus> getVideoExcept(@t_2("page") int page, @t_2("lang") int lang, @t_2("id") int videoId);


    @f_2("images.php")
    b_2<AllMainStatus> getMainImages(@t_2("page") int page, @t_2("api") String api);

    /**
     * uid is passed as a String, while the id and cat keys elsewhere are ints.
     */
    @f_2("userstatus.php")
    b_2<AllMainStatus> getUserStausAll(@t_2("page") int page, @t_2("uid") String user);



    /**
     * updateCount and updateVideoCount use the same script and the same three keys. Only the Java
     * name differs.
     */
    @f_2("updatecount.php")
    b_2<String> updateCount(@t_2("id") int id, @t_2("what") int what, @t_2("count") int count);

    @f_2("updatecount.php")
    b_2<String> updateVideoCount(@t_2("id") int id, @t_2("what") int what, @t_2("count") int count);

    /**
     * Takes the same id, what and count keys as updateCount plus msg, but its result is typed g0_2
     * rather than String.
     */
    @f_2("updatereport.php")
    b_2<g0_2> updateReport(@t_2("id") int id, @t_2("what") int what, @t_2("count") int count, @t_2("msg") String msg);

}
