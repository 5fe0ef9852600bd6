/*
 * Builds one of two view models depending on switchId, which is fixed at construction: 0 gives a
 * TaskSearchViewModel and any other value gives a PremiumViewModel. The six untyped providers
 * p1–p6 mean different things in each branch, so the caller must pair the switchId with providers
 * whose values match that branch's casts. get() only forwards to createViewModel(), which reads
 * all six providers, passes each value with its parameter name to bc.k_2.f, and constructs a new
 * instance per call.
 */
package app.di2;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import analytics.Analytics;

import app.billing.BillingManager;

import repository.SettingsRepository;

import datasource.TaskRemoteSource;

import domain.BoardRepository;
import domain.ChangeStore;
import domain.DashboardRepository;
import domain.DeleteUsersUseCase;

import premium.features.FeatureListBuilder;

import app.premium.viewmodel.PremiumViewModel;

import app.products.ProductsInfoUseCase;
import app.products.PurchaseUseCase;

import ui.viewmodels.TaskSearchViewModel;

public final class MultiProjectProvider implements va.c_2 {
    
    public final nb.a_2 p1;
    public final nb.a_2 p2;
    public final nb.a_2 p3;
    public final nb.a_2 p4;
    public final nb.a_2 p5;
    public final nb.a_2 p6;
    /**
     * Selects the branch on every get(). Only 0 is tested, so values such as 1 or -1 all produce a
     * PremiumViewModel.
     */
    public final int switchId;
    
    public MultiProjectProvider(nb.a_2 p1, nb.a_2 p2, nb.a_2 p3, nb.a_2 p4, nb.a_2 p5, nb.a_2 p6, int switchId) {
        this.switchId = switchId;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.p5 = p5;
        this.p6 = p6;
    }
    
    @Override
    public Object get() {
        // Both arms call createViewModel(), so this switch does not change the result; the branch
        // is chosen inside that method.
        switch (switchId) {
            case 0:
                return createViewModel();
            default:
                return createViewModel();
        }
    }
    
    public final ViewModel createViewModel() {
        switch (switchId) {
            case 0:
                // In this branch p1–p6 are cast to DashboardRepository, DeleteUsersUseCase,
                // ChangeStore, BoardRepository, TaskRemoteSource and Analytics. A provider
                // yielding another type makes its cast throw ClassCastException before the view
                // model is built.
                DashboardRepository getProjectDetailsUseCase = (DashboardRepository) p1.get();
                DeleteUsersUseCase deleteUsersUseCase = (DeleteUsersUseCase) p2.get();
                ChangeStore addUsersUseCase = (ChangeStore) p3.get();
                BoardRepository getUsersUseCase = (BoardRepository) p4.get();
                TaskRemoteSource saveProjectDataDiffUseCase = (TaskRemoteSource) p5.get();
                Analytics analytics = (Analytics) p6.get();
                bc.k_2.f("getProjectDetailsUseCase", getProjectDetailsUseCase);
                bc.k_2.f("deleteUsersUseCase", deleteUsersUseCase);
                bc.k_2.f("addUsersUseCase", addUsersUseCase);
                bc.k_2.f("getUsersUseCase", getUsersUseCase);
                bc.k_2.f("saveProjectDataDiffUseCase", saveProjectDataDiffUseCase);
                bc.k_2.f("analytics", analytics);
                return new TaskSearchViewModel(getProjectDetailsUseCase,
                                               deleteUsersUseCase,
                                               addUsersUseCase,
                                               getUsersUseCase,
                                               saveProjectDataDiffUseCase,
                                               analytics);
            default:
                Context context = (Context) p1.get();
                BillingManager billingManager = (BillingManager) p2.get();
                ProductsInfoUseCase getProductsInfoUseCase = (ProductsInfoUseCase) p3.get();
                PurchaseUseCase sendPurchaseUseCase = (PurchaseUseCase) p4.get();
                FeatureListBuilder productItemsBuilder = (FeatureListBuilder) p5.get();
                SettingsRepository premiumInfoDatabase = (SettingsRepository) p6.get();
                bc.k_2.f("context", context);
                bc.k_2.f("billingManager", billingManager);
                bc.k_2.f("getProductsInfoUseCase", getProductsInfoUseCase);
                bc.k_2.f("sendPurchaseUseCase", sendPurchaseUseCase);
                bc.k_2.f("productItemsBuilder", productItemsBuilder);
                bc.k_2.f("premiumInfoDatabase", premiumInfoDatabase);
                // The arguments are not in read order: premiumInfoDatabase, read from p6, goes
                // second and billingManager, read from p2, goes third, to match the constructor's
                // parameter list.
                return new PremiumViewModel(context,
                                            premiumInfoDatabase,
                                            billingManager,
                                            productItemsBuilder,
                                            getProductsInfoUseCase,
                                            sendPurchaseUseCase);
        }
    }
    
}
