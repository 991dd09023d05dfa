/*
 * Shows one of 24 HTML pages bundled in the app's assets in a WebView. It starts at the index
 * passed as the "position" extra, and two image buttons step backward or forward through the
 * pages. A banner ad loads on create, and an interstitial is loaded once up front; each page step
 * shows it and then requests the next one. Button and title sizes are scaled from the screen size
 * against a 480x800 reference.
 */
package com.sollaro.mastbhabhikopataye;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class VidhiActivity extends Activity implements View.OnClickListener{
    AdView adView;
    InterstitialAd iad;
    AdRequest adRequest = new AdRequest.Builder().build();
    ImageView prev,next,tit;
    WebView webView;
    int pageIndex;
    /**
     * pageIndex indexes this array, so indices 0..23 map to assets 1.html..24.html, and index 0
     * loads 1.html.
     */
    String filepath[]={"1.html","2.html","3.html","4.html","5.html","6.html","7.html","8.html","9.html",
            "10.html","11.html","12.html","13.html","14.html","15.html","16.html","17.html","18.html","19.html",
            "20.html","21.html","22.html","23.html","24.html"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vidhi);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        adView = findViewById(R.id.adView);
        adView.loadAd(adRequest);
        iad=new InterstitialAd(getApplicationContext());
        iad.setAdUnitId(getString(R.string.interstitial_ad));
        iad.loadAd(adRequest);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        prev =findViewById(R.id.back);
        next=findViewById(R.id.next);
        tit=findViewById(R.id.tit);


        // Buttons get 85/480 of screen width and 45/800 of height, so a 1080x1920 screen gives 191
        // by 108 px after integer division truncates.
        int pwid=(dm.widthPixels*85)/480;
        int phei=(dm.heightPixels*45)/800;

        // The title spans the full width (480/480) and 67/800 of the height.
        int twid=(dm.widthPixels*480)/480;
        int thei=(dm.heightPixels*67)/800;

        RelativeLayout.LayoutParams tpl=new RelativeLayout.LayoutParams(twid,thei);
        tpl.addRule(RelativeLayout.ALIGN_PARENT_LEFT,RelativeLayout.TRUE);
        tit.setLayoutParams(tpl);




        RelativeLayout.LayoutParams lpl=new RelativeLayout.LayoutParams(pwid,phei);
        lpl.addRule(RelativeLayout.ALIGN_PARENT_LEFT,RelativeLayout.TRUE);
        prev.setLayoutParams(lpl);

        RelativeLayout.LayoutParams lpr=new RelativeLayout.LayoutParams(pwid,phei);
        lpr.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.TRUE);
        next.setLayoutParams(lpr);
        next.setOnClickListener(this);
        prev.setOnClickListener(this);
        webView=findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setBackgroundColor(Color.TRANSPARENT);


        // The value is used directly as an array index, so it must lie in 0..23; the list screen
        // passes its row index, and that list also has 24 rows.
        pageIndex=getIntent().getIntExtra("position",0);
        webView.loadUrl("file:///android_asset/"+filepath[pageIndex]);
    }

    @Override
    public void onClick(View view) {
        if(view==prev){
            pageIndex--;
            // Clamps at the first page, so pressing back on page 0 reloads 1.html and still shows
            // the interstitial.
            if(pageIndex<=0)pageIndex=0;
            webView.loadUrl("file:///android_asset/" + filepath[pageIndex]);
            // The ready ad is shown first, then a fresh request prepares another for the following
            // click.
            iad.show();
            iad.loadAd(adRequest);
        }
        if(view==next){
            pageIndex++;
            // Clamps at 23, the last array index, so next on the last page reloads 24.html.
            if(pageIndex>23)pageIndex=23;
            webView.loadUrl("file:///android_asset/" + filepath[pageIndex]);
            iad.show();
            iad.loadAd(adRequest);
        }
    }
}
