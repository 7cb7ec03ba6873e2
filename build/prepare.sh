#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that Maven copied to target/aars, jetifies the ones built
# on the old support library, compiles the resources and the merged assets with Debian's aapt (R for the app, for each
# library with resources and for the foreign R packages the code names) and lays out in target/src the sources both
# compilers see: all of src/main/java except the files on the exclude list of pom.xml.
# Arguments: target SDK, exclude list (paths relative to src/main/java, separated by white space).
set -euo pipefail
SDK=$1
EXCLUDES=${2:-}
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
JETIFY="com.afollestad.material-dialogs.core com.github.orangegangsters.swipy me.zhanghai.android.materialprogressbar.library com.wdullaer.materialdatetimepicker"
FOREIGN="com.addiuva_sin_fronteras androidx.preference com.facebook"

rm -rf $T/aar $T/assets $T/generated-sources/aapt $T/src $T/classes
mkdir -p $T/aar $T/assets $T/generated-sources/aapt $T/classes $T/test-classes $T/src

# the jetify rules as sed expressions, for the class names that the jetified libraries' XML resources give
XMLRULES=()
while read -r _ from to; do
  from=${from//./\\.}; from=${from//\*\*/([A-Za-z0-9_.]+)}; from=${from//\*/([A-Za-z0-9_\$]*)}
  XMLRULES+=(-e "s/$from\\b/${to//@/\\}/g")
done < <(grep '^rule ' build/jetify.rules)

packages=""
resdirs=""
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  jars=$(ls "$dir"/classes.jar "$dir"/libs/*.jar 2>/dev/null || true)
  for j in $JETIFY; do
    case $name in $j-*)
      java -cp "$T/tools/*" org.pantsbuild.jarjar.Main process build/jetify.rules "$dir/classes.jar" "$dir/classes-jetified.jar" >/dev/null
      mv "$dir/classes-jetified.jar" "$dir/classes.jar"
      [ -d "$dir/res" ] && find "$dir/res" -name '*.xml' -exec sed -i -E "${XMLRULES[@]}" {} + ;;
    esac
  done
  # the assets as Android's build merges them: the libraries', then the app's, which win
  [ -d "$dir/assets" ] && cp -r "$dir/assets/." $T/assets/
  out=$T/classes
  case $name in androidx.test.*) out=$T/test-classes ;; esac
  for j in $jars; do
    unzip -qo "$j" -d "$out" || [ $? -eq 1 ]
  done
  if [ -d "$dir/res" ] && [ -s "$dir/R.txt" ]; then
    # aapt1 rejects some newer syntax in library values
    find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[A-Za-z]+") format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:[A-Za-z]+")#<attr \1#g' {} +
    # ids that library layouts use as @id/x before any @+id/x
    ids=$(grep -rhoE '"@id/[A-Za-z0-9_]+"' "$dir/res" | sed -E 's#"@id/(.*)"#\1#' | sort -u || true)
    if [ -n "$ids" ]; then
      { echo '<resources>'; for i in $ids; do echo "<item type=\"id\" name=\"$i\"/>"; done; echo '</resources>'; } > "$dir/res/values/build_ids.xml"
    fi
    resdirs="$resdirs -S $dir/res"
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    packages="$packages:$pkg"
  fi
done
for p in $FOREIGN; do packages="$packages:$p"; done
[ -d src/main/assets ] && cp -r src/main/assets/. $T/assets/
rm -f $T/resources.ap_

aapt package -f -m --auto-add-overlay --no-version-vectors --min-sdk-version 21 --target-sdk-version "$SDK" \
  -M src/main/AndroidManifest.xml -I $FRAMEWORK -S src/main/res $resdirs -A $T/assets \
  --extra-packages "${packages#:}" -J $T/generated-sources/aapt -F $T/resources.ap_
# aapt's javadoc makes the R files huge
find $T/generated-sources/aapt -name R.java -exec sed -i '/^ *\/\*\*/,/\*\//d' {} +

cp -r src/main/java/. $T/src/
for f in $EXCLUDES; do rm -f "$T/src/$f"; done
