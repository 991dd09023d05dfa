/*
 * Lists 24 Hindi topic titles and opens the reader screen at the tapped row, passing the row index
 * as "position". Like the reader, it loads a banner and an interstitial on create, shows the
 * interstitial after each tap and then requests another. Title and list sizes are scaled from the
 * screen size against a 480x800 reference. Pressing back opens a dialog instead of closing the
 * screen: one button opens the app's store page and the other finishes the whole task.
 */
package com.sollaro.mastbhabhikopataye;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class VidhiListActivity extends AppCompatActivity implements AdapterView.OnItemClickListener{
    AdView adView;
    AdRequest adRequest = new AdRequest.Builder().build();
    InterstitialAd iad;
    /**
     * Order and count must match filepath in VidhiActivity, because row i opens asset (i+1).html.
     * Adding or reordering a title without changing that array shows the wrong page or goes past
     * index 23.
     */
    String data[]={"परीचय","पुरुष धोखा क\u094d\u200dयों देते हैं","कैसे करें प्रपोज","साइबर संबंध क्या है","भाभी को पटाने के लिए जानें भाभी की पसंद","हेलो हाय","जगह और माहौल को जानें","सामाजिक बनें","तारीफ","खुले दिमाग के सवाल पूछो","सिर्फ  बात करीये","उसकी बातों को सुनिए","कुछ वो कहे-कुछ आप कहो","थोडा लो-थोडा दो","भाभी को पहले","अगर आप उनका","अगर आप के","अगर आप पार्टी","अपने पहनावे","आप का वैलेंटाइन","भाभीयों को ड्रामा और रोमांस बहुत अच्छा लगता हैः","भाभीयों के सामने दिखावा मत करोः","भाभीयों की अंदर कि भावनाओं को समझोः","आपके साथ बात करते समय ऊसे रिलेक्स फील कराईयेः"};
    ArrayAdapter adapter;
    ListView lv;
    LinearLayout adlayout;
    private ImageView tit;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vidhi_list);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        adView = findViewById(R.id.adView);
        adView.loadAd(adRequest);
        iad=new InterstitialAd(getApplicationContext());
        iad.setAdUnitId(getString(R.string.interstitial_ad));
        iad.loadAd(adRequest);


        tit=findViewById(R.id.tit);
        DisplayMetrics dm=getResources().getDisplayMetrics();
        int width=dm.widthPixels;
        int height=dm.heightPixels;


        // The title spans the full width and 66/800 of the height, so a 1920-tall screen gives 158
        // px.
        int twid=(dm.widthPixels*480)/480;
        int thei=(dm.heightPixels*66)/800;

        int title_hei=(height*85)/800;

        RelativeLayout.LayoutParams tpl=new RelativeLayout.LayoutParams(twid,thei);
        tpl.addRule(RelativeLayout.ALIGN_PARENT_LEFT,RelativeLayout.TRUE);
        tit.setLayoutParams(tpl);

        RelativeLayout.LayoutParams lpl=new RelativeLayout.LayoutParams(width,title_hei);
        lpl.addRule(RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.TRUE);

        Intent i=getIntent();

        // The list takes 373/480 of the screen width, for example 839 px on a 1080-wide screen. It
        // is centred below the title with a 200 px bottom margin in raw pixels, not dp.
        int wid=(width*373)/480;





        RelativeLayout.LayoutParams llp=new RelativeLayout.LayoutParams(wid,RelativeLayout.LayoutParams.WRAP_CONTENT);
        llp.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
        llp.setMargins(0,0,0,200);
        llp.addRule(RelativeLayout.BELOW,R.id.tit);


        lv=findViewById(R.id.lv);
        // This ArrayAdapter constructor binds each string straight into the row layout, so
        // R.layout.row must be a TextView at its root.
        adapter=new ArrayAdapter(this,R.layout.row,data);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);

        // Replaces the layout params the list got from the XML with llp.
        lv.setLayoutParams(llp);

    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The row index i goes to the reader unchanged, where it becomes the index into its page
        // array.
        Intent in=new Intent(getApplicationContext(),VidhiActivity.class);
        in.putExtra("position",i);
        startActivity(in);
        // Shows the ad that is already loaded, then requests a new one so the next tap has one
        // ready. It uses the same ad unit string resource as the reader.
        iad.show();
        iad.loadAd(adRequest);
    }
    @Override
    public void onBackPressed() {
        // Back never closes this screen directly; the dialog's Exit button is the way out.
        showExitDialog();
    }

    @SuppressLint("NewApi")
    private void showExitDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder
                    .setTitle(R.string.app_name)
                    .setMessage("Thank You! Rate Us If You Like Our App!")
                    .setPositiveButton("Rate Us!",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                                }
                            })
                    .setNegativeButton("Exit",

                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    exit();
                                }
                            }).setIcon(R.mipmap.ic_launcher).show();


    }

    private void exit() {
        // Finishes this activity and every activity below it in the task with the same affinity,
        // so any open reader screens close too.
        finishAffinity();
    }
}
