package payments.zomato.vsckit.client;

import enrollment.VscEnrollmentData;
import vsc.InitEnrollmentData;

public interface VSCListener {

    interface InitEnrollmentListener {
        void data(InitEnrollmentData initEnrollmentData);

        void initEnrollmentFailed();
    }

    interface EnrollmentListener {
        void data(VscEnrollmentData data);

        void seekEnrollment();

        void enrollmentFailed(String error);
    }

}
