// Stand-in for com.zaaach.citypicker.CityPickerActivity of the CityPicker library (served by no
// registry): lists cities; a tap returns the city's name as the "picked_city" extra with
// RESULT_OK, while back leaves the Activity default RESULT_CANCELED.
package com.zaaach.citypicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class CityPickerActivity extends Activity {

    private static final String KEY_PICKED_CITY = "picked_city";

    private static final String[] CITIES = {
            "北京", "上海", "广州", "深圳", "天津", "重庆", "杭州", "南京", "苏州", "武汉",
            "成都", "西安", "长沙", "郑州", "青岛", "济南", "厦门", "福州", "合肥", "沈阳",
            "大连", "哈尔滨", "长春", "石家庄", "太原", "南昌", "昆明", "贵阳", "南宁", "海口",
            "兰州", "西宁", "银川", "乌鲁木齐", "呼和浩特", "拉萨", "宁波", "无锡", "东莞", "佛山"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, CITIES));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setResult(RESULT_OK, new Intent().putExtra(KEY_PICKED_CITY, CITIES[position]));
                finish();
            }
        });
        setContentView(listView);
    }
}
