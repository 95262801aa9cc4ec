/*
 * Models a response whose single DataBean groups four lists beside price fields. advanceClassList
 * and primerClassList hold entries with an id, a name, an image and content, while recommendList
 * and siftList hold entries with an id, a title, a vice title and an int memberLockType. DataBean
 * also keeps diamondMoney and memberPrice as Strings and moneyId as an int. DataBean and all four
 * entry types implement Serializable.
 */
package com.obvevo.kywl.bean.love;

import java.io.Serializable;
import java.util.List;

public class MiaoZhaoListBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private int code;
        private DataBean data;

        public int getCode() {
            return code;
        }

        public DataBean getData() {
            return data;
        }

        /**
         * The outer bean and DataBeanX do not implement Serializable, so serialization has to
         * start here. Java serialization also writes the four List fields, so it succeeds only if
         * the list objects they hold are serializable too. None of these classes declares a
         * serialVersionUID, so the ID is computed from the class shape, and adding or renaming a
         * field breaks reading copies serialized earlier.
         */
        public static class DataBean implements Serializable {

            private List<AdvanceClassListBean> advanceClassList;
            /**
             * diamondMoney and memberPrice are Strings, so any arithmetic or comparison needs
             * parsing with care for null.
             */
            private String diamondMoney;
            private String memberPrice;
            private int moneyId;
            private List<PrimerClassListBean> primerClassList;
            private List<RecommendListBean> recommendList;
            private List<SiftListBean> siftList;

            public List<AdvanceClassListBean> getAdvanceClassList() {
                return advanceClassList;
            }

            public String getDiamondMoney() {
                return diamondMoney;
            }

            public String getMemberPrice() {
                return memberPrice;
            }

            public int getMoneyId() {
                return moneyId;
            }

            public List<PrimerClassListBean> getPrimerClassList() {
                return primerClassList;
            }

            public List<RecommendListBean> getRecommendList() {
                return recommendList;
            }

            public List<SiftListBean> getSiftList() {
                return siftList;
            }

            /**
             * AdvanceClassListBean and PrimerClassListBean have identical fields but are distinct
             * types, so a List of one cannot hold the other, and shared display code must accept
             * each type separately.
             */
            public static class AdvanceClassListBean implements Serializable {

                private String accessClassContent;
                private String accessClassImage;
                private String accessClassName;
                private int id;

                public String getAccessClassContent() {
                    return accessClassContent;
                }

                public String getAccessClassImage() {
                    return accessClassImage;
                }

                public String getAccessClassName() {
                    return accessClassName;
                }

                public int getId() {
                    return id;
                }
            }

            public static class PrimerClassListBean implements Serializable {

                private String accessClassContent;
                private String accessClassImage;
                private String accessClassName;
                private int id;

                public String getAccessClassContent() {
                    return accessClassContent;
                }

                public String getAccessClassImage() {
                    return accessClassImage;
                }

                public String getAccessClassName() {
                    return accessClassName;
                }

                public int getId() {
                    return id;
                }
            }

            /**
             * RecommendListBean and SiftListBean likewise share identical fields yet are separate
             * types.
             */
            public static class RecommendListBean implements Serializable {

                private String coupTitle;
                private String coupViceTitle;
                private int id;
                /**
                 * memberLockType is a primitive int, so an entry lacking it reads as 0.
                 */
                private int memberLockType;

                public String getCoupTitle() {
                    return coupTitle;
                }

                public String getCoupViceTitle() {
                    return coupViceTitle;
                }

                public int getId() {
                    return id;
                }

                public int getMemberLockType() {
                    return memberLockType;
                }
            }

            public static class SiftListBean implements Serializable {

                private String coupTitle;
                private String coupViceTitle;
                private int id;
                private int memberLockType;

                public String getCoupTitle() {
                    return coupTitle;
                }

                public String getCoupViceTitle() {
                    return coupViceTitle;
                }

                public int getId() {
                    return id;
                }

                public int getMemberLockType() {
                    return memberLockType;
                }
            }
        }
    }
}
