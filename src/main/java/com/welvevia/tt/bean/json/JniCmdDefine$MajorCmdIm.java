package com.welvevia.tt.bean.json;
