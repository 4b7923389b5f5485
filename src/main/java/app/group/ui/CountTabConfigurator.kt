/*
 * Sets the comment and review count labels on the first two tabs of a TabLayout, and also acts as
 * a provider and a factory around the same stored value. In every mode, tab 0 gets the comment
 * count and tab 1 the review count. Both counts are read from listOrFilters as a NewGroup whose
 * catalog must be non-null, and other tab positions are left alone. provide returns listOrFilters
 * unchanged, whatever scope is passed.
 */
package app.group.ui

import com.google.android.material.tabs.TabLayout
import com.jallarel.app.model.source.local.entity.NewGroup
import app.common.ComponentFactory
import app.nav.args.ChatRequest
import app.nav.args.ChatResult
import app.provider.InstanceProvider
import app.scope.ProviderScope
import app.tabs.TabSetup
import util.StringFormatter

class CountTabConfigurator(
    val listOrFilters: Any?,
    val mode: Int
) : TabSetup, InstanceProvider, ComponentFactory {

    /**
     * The request and positionContext arguments are dropped, and this form always uses mode 2,
     * which takes the else branch of setupTab.
     */
    constructor(request: ChatRequest, listOrFilters: Any?, positionContext: Long) : this(
        listOrFilters,
        2
    )

    override fun setupTab(tab: TabLayout.Tab, position: Int) {
        when (mode) {
            0 -> {
                if (position == 0) {
                    StringFormatter.setTabCountText(
                        "COMMENTS ",
                        (listOrFilters as NewGroup).catalog!!.commentCount,
                        tab
                    )
                } else if (position == 1) {
                    StringFormatter.setTabCountText(
                        "REVIEWS ",
                        (listOrFilters as NewGroup).catalog!!.reviewCount,
                        tab
                    )
                }
            }
            1, 4 -> if (position == 0) {
                StringFormatter.setTabCountText(
                    "COMMENTS ",
                    (listOrFilters as NewGroup).catalog!!.commentCount,
                    tab
                )
            } else if (position == 1) {
                StringFormatter.setTabCountText(
                    "REVIEWS ",
                    (listOrFilters as NewGroup).catalog!!.reviewCount,
                    tab
                )
            }
            else -> if (position == 0) {
                StringFormatter.setTabCountText(
                    "COMMENTS ",
                    (listOrFilters as NewGroup).catalog!!.commentCount,
                    tab
                )
            } else if (position == 1) {
                StringFormatter.setTabCountText(
                    "REVIEWS ",
                    (listOrFilters as NewGroup).catalog!!.reviewCount,
                    tab
                )
            }
        }
    }

    override fun provide(scope: ProviderScope): Any? {
        return listOrFilters
    }

    /**
     * Its only effect is the cast, which throws if value is not a ChatResult.
     */
    override fun invoke(value: Any?) {
        (value as ChatResult).javaClass
    }
}
