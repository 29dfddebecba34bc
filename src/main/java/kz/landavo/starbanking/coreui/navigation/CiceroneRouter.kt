package kz.landavo.starbanking.coreui.navigation

import android.os.Build
import android.os.Handler
import android.os.Looper
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import kz.landavo.startbanking.core.di.getCoreInjector
import kz.landavo.startbanking.core.navigation.NavAction
import kz.landavo.startbanking.core.navigation.Router

/**
 * Обертка для роутера циссероне для того,
 * чтобы изолировать реализацию циссероне
 */
class CiceroneRouter(private val cicerone: Cicerone<com.github.terrakok.cicerone.Router>) : Router {

    /**
     * Handler() binds to the looper of the constructing thread, so the router must be built on the
     * main thread for posted blocks to run there.
     */
    private val handler = Handler()

    private val router
        get() = cicerone.router

    /**
     * Переход к экрану
     * @param action экшн экрана
     */
    override fun navigateTo(action: NavAction, isReplace: Boolean) {
        // Actions that yield no screen are dropped without navigating.
        cast(action, isReplace)?.let { screen ->
            postInUi { router.navigateTo(screen) }
        }
    }

    /**
     * Расчистить стек до рут экрана и перейти на новый экран
     * @param action экшн экрана
     */
    override fun newRootScreen(action: NavAction) {
        cast(action)?.let { screen ->
            postInUi { router.newRootScreen(screen) }
        }
    }

    /**
     * Заменить текущий экран на другой экран
     */
    override fun replaceScreen(action: NavAction) {
        cast(action)?.let { screen ->
            postInUi { router.replaceScreen(screen) }
        }
    }

    /**
     * Переход назад к экрану в стеке
     * @param action экшн экрана, к которому нужно вернуться
     */
    override fun backTo(action: NavAction) {
        // Here a null screen is passed through rather than dropped, and Cicerone treats
        // backTo(null) as a return to the root screen.
        postInUi { router.backTo(cast(action)) }
    }

    /**
     * Открыть набор новых экранов поверх текущего стека
     * @param action экшны экранов
     */
    override fun newChain(vararg action: NavAction) {
        postInUi {
            // Actions without a screen are skipped, and the rest keep their order.
            val resultAction = action.mapNotNull {
                cast(it)
            }.toTypedArray()

            router.newChain(*resultAction)
        }
    }

    /**
     * Расчистить существующий стек и поставить на его место другой список
     * экранов, начиная с рут-экрана. После такой операции нельзя будет вернуться
     * ни на один экран старого списка
     * @param action экшны экранов
     */
    override fun newRootChain(vararg action: NavAction) {
        postInUi {
            val resultAction = action.mapNotNull {
                cast(it)
            }.toTypedArray()

            router.newRootChain(*resultAction)
        }
    }

    /**
     * Закончить текущую цепочку экранов
     */
    override fun finishChain() {
        postInUi { router.finishChain() }
    }

    /**
     * Выход с текущего экрана
     */
    override fun exit() {
        postInUi { router.exit() }
    }

    /**
     * Конвертация жанерик экшена в циссерон скрин
     * @param action экшн экрана
     */
    private fun cast(action: NavAction, clearContainer: Boolean = true): Screen? {
        // A fragment takes priority, and the activity intent is requested only when there is no
        // fragment. Each lambda returns the same prebuilt instance every time.
        return action.fragment?.let { fragment -> FragmentScreen(action.screenKey, clearContainer) { fragment } }
            ?: action.getActivity(action.getCoreInjector().context)?.let { intent -> ActivityScreen(action.screenKey) { intent } }
    }

    /**
     * Выполнение действия на главном потоке
     * @param block блок исполнения
     */
    private fun postInUi(block: () -> Unit) {
        // Looper.isCurrentThread exists only from API 23, so older versions compare thread
        // objects.
        val isMainThread = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Looper.getMainLooper().isCurrentThread
        } else {
            Thread.currentThread() == Looper.getMainLooper().thread
        }
        // On the main thread the block runs at once, keeping call order. From other threads it is
        // queued on the handler.
        if (isMainThread)
            block()
        else
            handler.post(block)
    }
}
