package com.jalrodex.moku.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.webkit.WebSettings;

import com.google.gson.Gson;
import com.jalrodex.moku.R;
import com.jalrodex.moku.base.MokuBaseActivity;
import com.jalrodex.moku.rest.model.SchemaItem;
import com.thefinestartist.finestwebview.b_2;

public class SchemaManagerActivity extends MokuBaseActivity {
    private static final String TEMP_PROTOCOL = "moku://";


    public static void jump(Context context, SchemaItem schemaItem) {
        Intent intent = new Intent(context, SchemaManagerActivity.class);
        // Needed because the caller may pass a non-activity context, and Android requires NEW_TASK
        // to start an activity from one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(new Gson().toJson(schemaItem)));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String dataString = getIntent().getDataString();
        dataString = dataString.replace(TEMP_PROTOCOL, "");
        SchemaItem data = new Gson().fromJson(dataString, SchemaItem.class);
        parseData(data);
        // Finishing right after dispatch keeps this routing screen off the back stack.
        finish();
    }

    private void parseData(SchemaItem schemaItem) {
        // The URL takes priority over the type, so an item with both goes to the browser path and
        // never to the category screen.
        if (!TextUtils.isEmpty(schemaItem.url)) {
            Resources res = this.getResources();
            new b_2.a_2(this)
                    .g(res.getColor(android.R.color.white))
                    .k(res.getColor(R.color.transparent_white_fifty))
                    .d(res.getColor(R.color.moku_yellow))
                    .a(schemaItem.title)
                    .B(res.getColor(android.R.color.white))
                    .c(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, res.getDisplayMetrics()))
                    .f(0)
                    .j(false)
                    .h(true)
                    .q(true)
                    .Y(R.string.share_via)
                    .w(true)
                    .a(WebSettings.LayoutAlgorithm.SINGLE_COLUMN)
                    .p(true)
                    .X(R.string.refresh)
                    .r(false)
                    .s(false)
                    .n(false)
                    .o(false)
                    .p(schemaItem.url);
            Uri apiUri = Uri.parse(schemaItem.url);
            // The URL is handed to whatever app handles ACTION_VIEW for its scheme.
            Intent intent = new Intent("android.intent.action.VIEW", apiUri);
            startActivity(intent);
        } else if ("model".equals(schemaItem.type)
                || "modelList".equals(schemaItem.type)) {
            CategorySubListActivity.start(SchemaManagerActivity.this,
                    schemaItem.name);
        }
    }

}
