// Stand-in for SmartRefreshLayout 1.x's RefreshHeader, which is not served: it hands on to the
// RefreshHeader of the 2.x kernel.
package com.scwang.smartrefresh.layout.api

interface RefreshHeader : com.scwang.smart.refresh.layout.api.RefreshHeader
